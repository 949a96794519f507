/*
 * A Robolectric test of the page-to-app bridge. With both permissions granted, the splash opens
 * MainActivity at once, and its WebView loads web_url behind the first flipper child. The test
 * takes the JavaScript interface the activity registered and calls it from a worker thread, as the
 * page would. It then checks the print screen the bridge opens, the loader dialog, and the switch
 * to the page.
 */
package com.selritor.partner

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.os.Looper
import android.widget.Button
import app.printui.PrinterBridge
import com.selritor.partner.activity.MainActivity
import com.selritor.partner.activity.PrintTicketActivity
import com.selritor.partner.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class WebScreenTest {
    @Test
    fun pageCallsTheBridge() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_COARSE_LOCATION, WRITE_EXTERNAL_STORAGE)
        // The intent the splash starts is used to build MainActivity, so it gets whatever extras
        // the splash passed.
        val opened = shadowOf(Robolectric.setupActivity(SplashActivity::class.java)).nextStartedActivity
        val main = Robolectric.buildActivity(MainActivity::class.java, opened).setup().get()
        val web = shadowOf(main.binding.webView)
        assertEquals(0, main.binding.flipper.displayedChild)
        assertEquals(main.getString(R.string.web_url), web.lastLoadedUrl)

        // The page calls the bridge on a thread of its own.
        val bridge = web.getJavascriptInterface(MainActivity.BRIDGE_NAME) as PrinterBridge
        fun page(call: PrinterBridge.() -> Unit) {
            // join makes sure the call has posted its work before idle runs that work on the main
            // looper.
            thread { bridge.call() }.join()
            shadowOf(Looper.getMainLooper()).idle()
        }
        page { printTicket("""{"bookingId":"AB12"}""") }
        val print = shadowOf(main).nextStartedActivity
        assertEquals(PrintTicketActivity::class.java.name, print.component!!.className)
        assertEquals("""{"bookingId":"AB12"}""", print.getStringExtra("ticketDetails"))

        page { showLoader() }
        val loader = main.loader!!
        assertTrue(loader.isShowing)
        // The dialog's own button dismisses it.
        loader.findViewById<Button>(R.id.dialogButton).performClick()
        assertFalse(loader.isShowing)
        // A second showLoader shows the same dialog again rather than a new one.
        page { showLoader() }
        assertSame(loader, main.loader)
        assertTrue(loader.isShowing)
        page { hideLoader() }
        assertFalse(loader.isShowing)

        page { hideSplash() }
        assertEquals(1, main.binding.flipper.displayedChild)
    }
}
