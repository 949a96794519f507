package app.printer.service;

import C0.o_2;

import androidx.lifecycle.H_2;

import com.epson.epos2.printer.Printer;

import u0.p_2;

/**
 * Coroutine body that tears down the manager's printer, using the same steps PrintReceiver uses
 * inline.
 */
public final class ClosePrinterContinuation extends p0.g_2 implements p_2 {
    public final PrinterManager manager;

    public ClosePrinterContinuation(PrinterManager printerManager, n0.e_2 continuation) {
        super(continuation);
        this.manager = printerManager;
    }

    @Override
    public final n0.e_2 a(Object value, n0.e_2 continuation) {
        return new ClosePrinterContinuation(this.manager, continuation);
    }

    @Override
    public final Object b(Object scope, Object continuation) {
        return ((ClosePrinterContinuation) a((o_2) scope, (n0.e_2) continuation)).g(l0.g_2.a);
    }

    @Override
    public final Object g(Object result) {
        o0.a suspended = o0.a.COROUTINE_SUSPENDED;
        H_2.m(result);
        PrinterManager m = manager;
        Printer printer = m.printer;
        if (printer != null) {
            // Each step is wrapped on its own, so a failed endTransaction still lets disconnect
            // run.
            try {
                printer.endTransaction();
            } catch (Exception ignored) {
            }
            try {
                printer.disconnect();
            } catch (Exception ignored) {
            }
            printer.clearCommandBuffer();
            printer.setReceiveEventListener(null);
        }
        // Cleared even when printer was already null, so later readers see no connection.
        m.printer = null;
        return l0.g_2.a;
    }
}
