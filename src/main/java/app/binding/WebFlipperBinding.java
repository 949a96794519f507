/*
 * Declares the view holder for a layout pairing a ViewFlipper with a WebView, exposing both views
 * as final fields.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ViewFlipper;

import bindings.BindingBase;

public abstract class WebFlipperBinding extends BindingBase {
    public final ViewFlipper flipper;
    public final WebView webView;

    public WebFlipperBinding(View view, ViewFlipper viewFlipper, WebView webView) {
        super(view);
        this.flipper = viewFlipper;
        this.webView = webView;
    }
}
