package app.printer.service;

import C0.o_2;

import androidx.lifecycle.H_2;

import u0.p_2;

/**
 * Coroutine body that passes the prebuilt error message to the manager's messageListener.
 */
public final class ShowErrorContinuation extends p0.g_2 implements p_2 {
    public final PrinterManager manager;
    public final String message;

    public ShowErrorContinuation(PrinterManager printerManager, String message, n0.e_2 continuation) {
        super(continuation);
        this.manager = printerManager;
        this.message = message;
    }

    @Override
    public final n0.e_2 a(Object value, n0.e_2 continuation) {
        // The message is carried into the new instance so the restarted body reports the same
        // text.
        return new ShowErrorContinuation(this.manager, this.message, continuation);
    }

    @Override
    public final Object b(Object scope, Object continuation) {
        return ((ShowErrorContinuation) a((o_2) scope, (n0.e_2) continuation)).g(l0.g_2.a);
    }

    @Override
    public final Object g(Object result) {
        o0.a suspended = o0.a.COROUTINE_SUSPENDED;
        H_2.m(result);
        manager.messageListener.e(message);
        return l0.g_2.a;
    }
}
