/*
 * Object exposed to JavaScript in a WebView. Each @JavascriptInterface method forwards to one
 * stored callback: printTicket passes its content string, and the other three take no arguments.
 * The mask constructor swaps selected callbacks for no-op defaults. The no-argument constructor
 * uses mask 15, so all four are no-ops.
 */
package app.printui;

import android.webkit.JavascriptInterface;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PrinterBridge {
    public final Function1<Object, Object> printTicketListener;
    public final Function0<Object> showLoaderAction;
    public final Function0<Object> hideLoaderAction;
    public final Function0<Object> hideSplashAction;

    public PrinterBridge() {
        // 15 is binary 1111, which sets all four bits, so every callback falls back to its no-op
        // default.
        this(null, null, null, null, 15, null);
    }

    public PrinterBridge(Function1<Object, Object> printTicketListener, Function0<Object> showLoaderAction, Function0<Object> hideLoaderAction, Function0<Object> hideSplashAction) {
        // Nulls are rejected here, which is why the mask constructor substitutes defaults before
        // delegating.
        Intrinsics.checkNotNullParameter(printTicketListener, "printTicketListener");
        Intrinsics.checkNotNullParameter(showLoaderAction, "onShowLoader");
        Intrinsics.checkNotNullParameter(hideLoaderAction, "onHideLoader");
        Intrinsics.checkNotNullParameter(hideSplashAction, "onHideSplash");
        this.printTicketListener = printTicketListener;
        this.showLoaderAction = showLoaderAction;
        this.hideLoaderAction = hideLoaderAction;
        this.hideSplashAction = hideSplashAction;
    }

    // Each set bit of mask replaces the matching callback with its no-op default.
    public PrinterBridge(Function1<Object, Object> printTicketListener, Function0<Object> showLoaderAction, Function0<Object> hideLoaderAction, Function0<Object> hideSplashAction, int mask, DefaultConstructorMarker marker) {
        // Example: mask 5 (bits 1 and 4) replaces the ticket listener and hideLoader with no-ops
        // and keeps the given showLoader and hideSplash callbacks.
        this(
                (mask & 1) != 0 ? NoOpTicketListener.DEFAULT : printTicketListener,
                (mask & 2) != 0 ? UnitAction.FIRST : showLoaderAction,
                (mask & 4) != 0 ? UnitAction.SECOND : hideLoaderAction,
                (mask & 8) != 0 ? UnitAction.THIRD : hideSplashAction);
    }

    /**
     * WebView calls interface methods on its own background thread, so every callback here runs
     * off the main thread.
     */
    @JavascriptInterface
    public final void printTicket(String content) {
        printTicketListener.invoke(content);
    }

    @JavascriptInterface
    public final void showLoader() {
        showLoaderAction.invoke();
    }

    @JavascriptInterface
    public final void hideLoader() {
        hideLoaderAction.invoke();
    }

    @JavascriptInterface
    public final void hideSplash() {
        hideSplashAction.invoke();
    }
}
