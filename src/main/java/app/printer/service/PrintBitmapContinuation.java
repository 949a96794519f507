package app.printer.service;

import C0.o_2;
import C0.w_2;

import android.graphics.Bitmap;

import androidx.lifecycle.H_2;

import com.epson.epos2.Epos2Exception;
import com.epson.epos2.printer.Printer;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import u0.p_2;

/**
 * Coroutine body that sends the bitmap and a cut to a new printer at the manager's address. A failure
 * is reported through showStatusMessage, then the printer is closed.
 */
public final class PrintBitmapContinuation extends p0.g_2 implements p_2 {
    public final PrinterManager manager;
    public final Bitmap bitmap;
    // 0 before printing; 1 once a failure is being reported.
    public int label;

    public PrintBitmapContinuation(PrinterManager printerManager, Bitmap bitmap, n0.e_2 continuation) {
        super(continuation);
        this.manager = printerManager;
        this.bitmap = bitmap;
    }

    @Override
    public final n0.e_2 a(Object value, n0.e_2 continuation) {
        return new PrintBitmapContinuation(this.manager, this.bitmap, continuation);
    }

    @Override
    public final Object b(Object scope, Object continuation) {
        return ((PrintBitmapContinuation) a((o_2) scope, (n0.e_2) continuation)).g(l0.g_2.a);
    }

    @Override
    public final Object g(Object result) {
        H_2.m(result);
        PrinterManager m = manager;
        if (label == 0) {
            try {
                Printer printer = new Printer(Printer.TM_T82, Printer.MODEL_ANK, m.context);
                m.printer = printer;
                printer.setReceiveEventListener(new PrintReceiver(m));
                printer.addImage(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), Printer.PARAM_DEFAULT,
                        Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT);
                printer.addCut(Printer.CUT_FEED);
                printer.connect(m.address, Printer.PARAM_DEFAULT);
                printer.beginTransaction();
                printer.sendData(Printer.PARAM_DEFAULT);
                return l0.g_2.a;
            } catch (Epos2Exception e) {
                label = 1;
                Printer printer = m.printer;
                if (PrinterManager.showStatusMessage(m, printer != null ? printer.getStatus() : null, this)
                        == o0.a.COROUTINE_SUSPENDED) {
                    return IntrinsicsKt.getCOROUTINE_SUSPENDED();
                }
            }
        }
        l0.e_2.G(m.scope, w_2.b, new ClosePrinterContinuation(m, null), 2);
        return l0.g_2.a;
    }
}
