/*
 * Shared state for printer work: the current Printer connection, the Android context used for
 * status strings, the coroutine scope that every print-related launch uses, and the hide-splash
 * and message callbacks that the coroutines invoke on the main dispatcher. printBitmap starts
 * printing on the IO dispatcher. PrintReceiver and ClosePrinterContinuation clear printer when a
 * job ends, and showStatusMessage switches to the main dispatcher to report the status.
 */
package app.printer.service;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.lifecycle.FinishActivityAction;
import androidx.lifecycle.LifecycleCoroutineScope;

import callbacks.PrinterMessageCallback;

import com.epson.epos2.printer.Printer;
import com.epson.epos2.printer.PrinterStatusInfo;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class PrinterManager {
    /**
     * A null value means no open connection, and both teardown paths set it back to null.
     */
    public Printer printer;
    public final Context context;
    public final String address;
    public final CoroutineScope scope;
    public final Function0<?> hideSplashAction;
    public final Function1<Object, Object> messageListener;

    /**
     * Only context is checked for null. The other arguments are stored as the general function and
     * scope types that the coroutines use.
     */
    public PrinterManager(Context context, String address, LifecycleCoroutineScope scope, FinishActivityAction hideSplashAction, PrinterMessageCallback messageListener) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.address = address;
        this.scope = scope;
        this.hideSplashAction = hideSplashAction;
        this.messageListener = messageListener;
    }

    // Prints the bitmap on the printer at address, off the main thread.
    public final void printBitmap(Bitmap bitmap) {
        // Launched into scope, so the print work is cancelled together with that scope.
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new PrintBitmapContinuation(this, bitmap, null));
    }

    // Reports the printer status to the message listener on the main dispatcher.
    public static final Object showStatusMessage(PrinterManager manager, PrinterStatusInfo status, Continuation continuation) {
        // Follows the suspend calling convention: the caller passes its continuation and either
        // receives COROUTINE_SUSPENDED or receives the completed result.
        Object result = BuildersKt.withContext(Dispatchers.getMain(), new StatusMessageContinuation(manager, status, null), continuation);
        // Returns COROUTINE_SUSPENDED when withContext suspends. Otherwise it returns the unit value
        // and discards withContext's own result.
        return result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
    }
}
