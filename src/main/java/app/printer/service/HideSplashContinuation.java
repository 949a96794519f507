/*
 * Coroutine body that runs the manager's hideSplashAction. PrintReceiver launches it on the main
 * dispatcher when a print returns code 0, so the action runs on the main thread.
 */
package app.printer.service;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class HideSplashContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PrinterManager manager;

    public HideSplashContinuation(PrinterManager printerManager, Continuation continuation) {
        super(2, continuation);
        this.manager = printerManager;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new HideSplashContinuation(this.manager, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Creates a fresh instance for the given continuation and runs it immediately with the
        // unit value.
        return ((HideSplashContinuation) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before touching the UI callback.
        ResultKt.throwOnFailure(result);
        manager.hideSplashAction.invoke();
        return Unit.INSTANCE;
    }
}
