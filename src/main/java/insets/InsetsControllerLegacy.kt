/*
 * Pre-API 30 path: flags hide the status and navigation bars, and sticky immersive lets a swipe
 * show them briefly.
 */
package insets

import android.view.View
import android.view.Window

open class InsetsControllerLegacy(val window: Window) {
    @Suppress("DEPRECATION")
    open fun hideSystemBars() {
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN or
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }
}
