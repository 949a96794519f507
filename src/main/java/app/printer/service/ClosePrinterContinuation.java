/*
 * Coroutine body that closes the manager's printer connection: it ends the transaction,
 * disconnects, clears the command buffer, detaches the receive listener and sets
 * PrinterManager.printer to null. PrintReceiver launches it on the IO dispatcher after handling
 * each print result. When no printer is held, only the field reset runs.
 */
package app.printer.service;

import com.epson.epos2.printer.Printer;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ClosePrinterContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PrinterManager manager;

    public ClosePrinterContinuation(PrinterManager printerManager, Continuation continuation) {
        // Arity 2 matches the coroutine scope and continuation that invoke receives.
        super(2, continuation);
        this.manager = printerManager;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ClosePrinterContinuation(this.manager, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a fresh instance bound to the caller's continuation and runs it at once, with the
        // unit value as the starting result.
        return ((ClosePrinterContinuation) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        PrinterManager m = manager;
        Printer printer = m.printer;
        if (printer != null) {
            // Each call has its own try, so a failing endTransaction still lets disconnect run.
            try {
                printer.endTransaction();
            } catch (Exception ignored) {
            }
            try {
                printer.disconnect();
            } catch (Exception ignored) {
            }
            // These two calls have no try, so an exception here leaves the body before printer is
            // reset to null.
            printer.clearCommandBuffer();
            printer.setReceiveEventListener(null);
        }
        m.printer = null;
        return Unit.INSTANCE;
    }
}
