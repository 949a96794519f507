package app.printer.service;

import C0.o_2;

import android.content.Context;

import androidx.lifecycle.H_2;

import com.epson.epos2.printer.Printer;
import com.epson.epos2.printer.PrinterStatusInfo;

import u0.l_2;
import u0.p_2;

/**
 * Coroutine body that sends the printer status text to the manager's messageListener.
 */
public final class StatusMessageContinuation extends p0.g_2 implements p_2 {
    public final PrinterManager manager;
    public final PrinterStatusInfo status;

    public StatusMessageContinuation(PrinterManager printerManager, PrinterStatusInfo printerStatusInfo, n0.e_2 continuation) {
        super(continuation);
        this.manager = printerManager;
        this.status = printerStatusInfo;
    }

    @Override
    public final n0.e_2 a(Object value, n0.e_2 continuation) {
        return new StatusMessageContinuation(this.manager, this.status, continuation);
    }

    @Override
    public final Object b(Object scope, Object continuation) {
        // Builds a fresh instance bound to the given continuation and runs it with the unit value.
        return ((StatusMessageContinuation) a((o_2) scope, (n0.e_2) continuation)).g(l0.g_2.a);
    }

    @Override
    public final Object g(Object result) {
        o0.a suspended = o0.a.COROUTINE_SUSPENDED;
        H_2.m(result);
        PrinterManager m = manager;
        Printer printer = m.printer;
        l_2 listener = m.messageListener;
        Context context = m.context;
        PrinterStatusInfo printerStatusInfo;
        // Status text is sent only when a printer is set and status is non-null. Otherwise a fixed
        // string resource is sent.
        if (printer != null && (printerStatusInfo = status) != null) {
            listener.e(l0.e_2.H(context, printerStatusInfo));
        } else {
            listener.e(context.getString(2131558440));
        }
        return l0.g_2.a;
    }
}
