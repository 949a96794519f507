package app.printer.service;

import C0.o_2;
import C0.w_2;

import G0.m_2;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.lifecycle.I_2;
import androidx.lifecycle.p_2;

import callbacks.PrinterMessageCallback;

import com.epson.epos2.printer.Printer;
import com.epson.epos2.printer.PrinterStatusInfo;

import u0.l_2;

public final class PrinterManager {
    /**
     * Mutable and shared. PrintReceiver and ClosePrinterContinuation set it to null after
     * teardown.
     */
    public Printer printer;
    public final Context context;
    public final String address;
    public final o_2 scope;
    public final u0.a hideSplashAction;
    public final l_2 messageListener;

    public PrinterManager(Context context, String address, p_2 scope, I_2 hideSplashAction, PrinterMessageCallback messageListener) {
        l0.e_2.m("context", context);
        this.context = context;
        this.address = address;
        this.scope = scope;
        this.hideSplashAction = hideSplashAction;
        this.messageListener = messageListener;
    }

    // Prints the bitmap on the printer at address, off the main thread.
    public final void printBitmap(Bitmap bitmap) {
        l0.e_2.G(scope, w_2.b, new PrintBitmapContinuation(this, bitmap, null), 2);
    }

    // Reports the printer status to the message listener on the main dispatcher.
    public static final Object showStatusMessage(PrinterManager manager, PrinterStatusInfo status, n0.e_2 continuation) {
        H0.d_2 mainDispatcher = w_2.a;
        Object result = l0.e_2.d0(m_2.a, new StatusMessageContinuation(manager, status, null), continuation);
        // Returns COROUTINE_SUSPENDED when d0 suspends. Otherwise it returns the unit value and
        // discards d0's own result.
        return result != o0.a.COROUTINE_SUSPENDED ? l0.g_2.a : result;
    }
}
