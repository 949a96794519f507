/*
 * API 30 path: hides system bars through the controller; a null controller changes nothing.
 */
package insets

import android.view.Window
import android.view.WindowInsets

class InsetsControllerApi30(window: Window) : InsetsControllerLegacy(window) {
    override fun hideSystemBars() {
        window.insetsController?.hide(WindowInsets.Type.systemBars())
    }
}
