/*
 * Coroutine body used by PrinterManager.showStatusMessage on the main dispatcher. It sends the
 * manager's messageListener either the description of the given status or the no_printer_status
 * string. The printer field is read when the body runs, so a teardown that finished first leads to
 * the fallback text.
 */
package app.printer.service;

import android.content.Context;

import com.epson.epos2.printer.Printer;
import com.epson.epos2.printer.PrinterStatusInfo;
import com.selritor.partner.R;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StatusMessageContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PrinterManager manager;
    /**
     * May be null, and a null value selects the fallback message.
     */
    public final PrinterStatusInfo status;

    public StatusMessageContinuation(PrinterManager printerManager, PrinterStatusInfo printerStatusInfo, Continuation continuation) {
        super(2, continuation);
        this.manager = printerManager;
        this.status = printerStatusInfo;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new StatusMessageContinuation(this.manager, this.status, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Creates a fresh instance for the continuation and runs it immediately with the unit
        // value.
        return ((StatusMessageContinuation) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        PrinterManager m = manager;
        Printer printer = m.printer;
        Function1<Object, Object> listener = m.messageListener;
        Context context = m.context;
        PrinterStatusInfo printerStatusInfo;
        // Both conditions must hold. Example: printer is set but status is null, so the listener
        // receives the no_printer_status string and no description.
        if (printer != null && (printerStatusInfo = status) != null) {
            listener.invoke(PrinterStatusText.describe(context, printerStatusInfo));
        } else {
            listener.invoke(context.getString(R.string.no_printer_status));
        }
        return Unit.INSTANCE;
    }
}
