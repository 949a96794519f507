package app.printui;

import android.webkit.JavascriptInterface;

import u0.l_2;

public final class PrinterBridge {
    public final l_2 printTicketListener;
    public final u0.a showLoaderAction;
    public final u0.a hideLoaderAction;
    public final u0.a hideSplashAction;

    public PrinterBridge() {
        // Mask 15 sets all four bits, so every callback becomes its no-op default and the bridge
        // does nothing.
        this(null, null, null, null, 15, null);
    }

    public PrinterBridge(l_2 printTicketListener, u0.a showLoaderAction, u0.a hideLoaderAction, u0.a hideSplashAction) {
        l0.e_2.m("printTicketListener", printTicketListener);
        l0.e_2.m("onShowLoader", showLoaderAction);
        l0.e_2.m("onHideLoader", hideLoaderAction);
        l0.e_2.m("onHideSplash", hideSplashAction);
        this.printTicketListener = printTicketListener;
        this.showLoaderAction = showLoaderAction;
        this.hideLoaderAction = hideLoaderAction;
        this.hideSplashAction = hideSplashAction;
    }

    // Each set bit of mask replaces the matching callback with its no-op default.
    public PrinterBridge(l_2 printTicketListener, u0.a showLoaderAction, u0.a hideLoaderAction, u0.a hideSplashAction, int mask, v0.e_2 marker) {
        this(
                (mask & 1) != 0 ? NoOpTicketListener.DEFAULT : printTicketListener,
                (mask & 2) != 0 ? UnitAction.FIRST : showLoaderAction,
                (mask & 4) != 0 ? UnitAction.SECOND : hideLoaderAction,
                (mask & 8) != 0 ? UnitAction.THIRD : hideSplashAction);
    }

    /**
     * Methods marked with JavascriptInterface are called from page JavaScript on a WebView
     * background thread, not the UI thread, so each callback must tolerate that thread.
     */
    @JavascriptInterface
    public final void printTicket(String content) {
        printTicketListener.e(content);
    }

    @JavascriptInterface
    public final void showLoader() {
        showLoaderAction.a();
    }

    @JavascriptInterface
    public final void hideLoader() {
        hideLoaderAction.a();
    }

    @JavascriptInterface
    public final void hideSplash() {
        hideSplashAction.a();
    }
}
