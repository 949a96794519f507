/*
 * Concrete binding for the flipper-and-web-view layout; it binds no model data, so executeBindings
 * only clears the dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ViewFlipper;

import com.selritor.partner.R;

public final class WebFlipperBindingImpl extends WebFlipperBinding {
    /**
     * Maps the webView id to slot 1 of a collected view array.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        sViewIds.put(R.id.webView, 1);
    }

    @Override
    public final void executeBindings() {
        // Clearing the flags makes hasPendingBindings return false afterwards.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    public WebFlipperBindingImpl(View view, ViewFlipper viewFlipper, WebView webView) {
        super(view, viewFlipper, webView);
    }
}
