/*
 * Coroutine body that passes a prepared error message to the manager's messageListener.
 * PrintReceiver builds the message from the status text and result name and launches this body on
 * the main dispatcher, so the listener runs on the main thread.
 */
package app.printer.service;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ShowErrorContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PrinterManager manager;
    /**
     * The text has the form "<status text>\nError Code : <result name>".
     */
    public final String message;

    public ShowErrorContinuation(PrinterManager printerManager, String message, Continuation continuation) {
        super(2, continuation);
        this.manager = printerManager;
        this.message = message;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Copies the message into the new instance so that it delivers the same text.
        return new ShowErrorContinuation(this.manager, this.message, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ShowErrorContinuation) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed resume result before invoking the listener.
        ResultKt.throwOnFailure(result);
        manager.messageListener.invoke(message);
        return Unit.INSTANCE;
    }
}
