/*
 * Sets a layout as the content and wraps its root: the ticket layout gets TicketPrintBinding, and
 * every other layout gets the web view and flipper binding.
 */
package bindingutils

import android.app.Activity
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ViewFlipper
import app.binding.TicketPrintBinding
import app.binding.WebFlipperBindingImpl
import bindings.BindingBase
import com.selritor.partner.R

object BindingInflater {
    // Sets the layout as the activity's content and returns the binding made for it.
    fun setContentView(activity: Activity, layoutId: Int): BindingBase {
        activity.setContentView(layoutId)
        val root = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        if (layoutId == R.layout.ticket_layout) {
            return TicketPrintBinding(root)
        }
        val views = arrayOfNulls<Any>(2)
        BindingBase.collectViews(root, views, WebFlipperBindingImpl.sViewIds, true)
        // views[0] is always the root, so the root must be a ViewFlipper and a WebView must fill
        // slot 1.
        return WebFlipperBindingImpl(root, views[0] as ViewFlipper, views[1] as WebView)
    }
}
