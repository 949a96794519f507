/*
 * Robolectric tests of choosing a printer. The print screen starts discovery for a result,
 * discovery lists what Discovery.devices holds, restart rescans, and a picked row returns to the
 * print screen, which stores the target and prints. The second test covers the permission request
 * under code 69 and a cancelled discovery.
 */
package com.selritor.partner

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.pm.PackageManager.PERMISSION_GRANTED
import com.epson.epos2.discovery.DeviceInfo
import com.epson.epos2.discovery.Discovery
import com.epson.epos2.printer.PrinterStatusInfo
import com.selritor.possdk.DeviceDiscoveryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DiscoveryTest {
    private val app = RuntimeEnvironment.getApplication() as AppController
    private val bluetooth = arrayOf(
        "android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_ADVERTISE"
    )
    private val printers = listOf(
        DeviceInfo("TM-m30", "TCP:counter-printer", PrinterStatusInfo()),
        DeviceInfo("TM-T82", "BT:00:01:90:AA:BB:CC", PrinterStatusInfo())
    )

    /**
     * Both tests start from the same two devices; clearing first keeps one test's edits from
     * reaching the next.
     */
    @Before
    fun holdTwoPrinters() {
        Discovery.devices.clear()
        Discovery.devices.addAll(printers)
    }

    @Test
    fun choosingAPrinterPrintsOnIt() {
        // Granted up front, so discovery scans at creation without asking.
        shadowOf(app).grantPermissions(*bluetooth)
        val print = openPrintScreen(TICKET)
        // Opening the print screen started discovery for a result.
        val request = shadowOf(print).nextStartedActivityForResult
        assertEquals(DeviceDiscoveryActivity::class.java.name, request.intent.component!!.className)
        val discovery = Robolectric.buildActivity(DeviceDiscoveryActivity::class.java, request.intent).setup().get()
        assertEquals(listOf("TM-m30", "TM-T82"), discovery.printerList.map { it["name"] })
        assertEquals(1, discovery.binding!!.viewAnimator.displayedChild)

        // After the second device is removed, a restart must show one row, so restart clears the
        // list rather than appending.
        Discovery.devices.removeAt(1)
        discovery.binding!!.restartButton.performClick()
        assertEquals(listOf("TM-m30"), discovery.printerList.map { it["name"] })

        val list = discovery.binding!!.printerList
        list.performItemClick(list, 0, 0)
        assertEquals(RESULT_OK, shadowOf(discovery).resultCode)
        // Routes the picked result back under the print screen's request code.
        shadowOf(print).receiveResult(request.intent, RESULT_OK, shadowOf(discovery).resultIntent)
        assertEquals("TCP:counter-printer", app.selectedTarget)
        // Printing runs in coroutines; the test waits until the first device has received an
        // image.
        runUntil { printers[0].printedImage != null }
    }

    @Test
    fun asksForBluetoothBeforeScanningAndBackingOutCloses() {
        // Nothing is granted here: creation asks for permission instead of scanning, so the list
        // starts empty.
        val discovery = Robolectric.setupActivity(DeviceDiscoveryActivity::class.java)
        assertEquals(69, shadowOf(discovery).lastRequestedPermission.requestCode)
        assertEquals(bluetooth.toList(), shadowOf(discovery).lastRequestedPermission.requestedPermissions.toList())
        assertTrue(discovery.printerList.isEmpty())
        answerPermissions(discovery, 69, bluetooth, IntArray(3) { PERMISSION_GRANTED })
        assertEquals(2, discovery.printerList.size)

        val print = openPrintScreen(TICKET)
        // A cancelled result with no data closes the print screen.
        shadowOf(print).receiveResult(shadowOf(print).nextStartedActivityForResult.intent, RESULT_CANCELED, null)
        assertTrue(print.isFinishing)
    }
}
