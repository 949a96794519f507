package app.printer.service;

import C0.o_2;

import androidx.lifecycle.H_2;

import u0.p_2;

/**
 * Coroutine body that runs the manager's hideSplashAction once and returns the unit value.
 */
public final class HideSplashContinuation extends p0.g_2 implements p_2 {
    public final PrinterManager manager;

    public HideSplashContinuation(PrinterManager printerManager, n0.e_2 continuation) {
        super(continuation);
        this.manager = printerManager;
    }

    @Override
    public final n0.e_2 a(Object value, n0.e_2 continuation) {
        // Each call gets a new instance holding the same manager, bound to the given continuation.
        return new HideSplashContinuation(this.manager, continuation);
    }

    @Override
    public final Object b(Object scope, Object continuation) {
        return ((HideSplashContinuation) a((o_2) scope, (n0.e_2) continuation)).g(l0.g_2.a);
    }

    @Override
    public final Object g(Object result) {
        o0.a suspended = o0.a.COROUTINE_SUSPENDED;
        H_2.m(result);
        manager.hideSplashAction.a();
        return l0.g_2.a;
    }
}
