/*
 * A hand-built suspend lambda: invoke makes a fresh copy through create and runs invokeSuspend,
 * whose label records progress. The printer it builds is stored on the shared PrinterManager,
 * which also supplies context, address and scope, so PrintReceiver and the closing coroutine reach
 * that same printer.
 */
package app.printer.service;

import android.graphics.Bitmap;

import com.epson.epos2.Epos2Exception;
import com.epson.epos2.printer.Printer;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Coroutine body that sends the bitmap and a cut to a new printer at the manager's address. A failure
 * is reported through showStatusMessage, then the printer is closed.
 */
public final class PrintBitmapContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PrinterManager manager;
    public final Bitmap bitmap;
    // 0 before printing; 1 once a failure is being reported.
    public int label;

    public PrintBitmapContinuation(PrinterManager printerManager, Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        this.manager = printerManager;
        this.bitmap = bitmap;
    }

    /**
     * Each start is a new instance, so label is 0 on the first invokeSuspend.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PrintBitmapContinuation(this.manager, this.bitmap, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PrintBitmapContinuation) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        PrinterManager m = manager;
        // Only the first pass prints; a resume with label 1 skips to the close launch.
        if (label == 0) {
            try {
                Printer printer = new Printer(Printer.TM_T82, Printer.MODEL_ANK, m.context);
                m.printer = printer;
                printer.setReceiveEventListener(new PrintReceiver(m));
                // The whole bitmap at the origin, at its own size, with every other setting at the
                // SDK default.
                printer.addImage(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), Printer.PARAM_DEFAULT,
                        Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT);
                printer.addCut(Printer.CUT_FEED);
                // Image and cut are only buffered until here; connect and sendData transmit them.
                printer.connect(m.address, Printer.PARAM_DEFAULT);
                printer.beginTransaction();
                printer.sendData(Printer.PARAM_DEFAULT);
                // On success nothing here closes the printer; it stays on the manager with its
                // listener attached.
                return Unit.INSTANCE;
            } catch (Epos2Exception e) {
                // Set before the suspending call, so a resume closes instead of printing again.
                label = 1;
                Printer printer = m.printer;
                if (PrinterManager.showStatusMessage(m, printer != null ? printer.getStatus() : null, this)
                        == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return IntrinsicsKt.getCOROUTINE_SUSPENDED();
                }
            }
        }
        // Reached only after a failure, at once or on resume; closing runs as its own coroutine on
        // the IO dispatcher.
        BuildersKt.launch(m.scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new ClosePrinterContinuation(m, null));
        return Unit.INSTANCE;
    }
}
