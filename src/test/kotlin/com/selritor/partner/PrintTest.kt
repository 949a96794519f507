/*
 * Robolectric tests of the ticket print screen against the Epson Printer and Discovery classes.
 * printOn puts one printer in Discovery's shared device list, selects a target, and runs the
 * screen until it finishes. A ready printer then holds the printed bitmap and cut, while a faulted
 * one prints nothing and its error reaches the user as a toast.
 */
package com.selritor.partner

import app.printer.service.PrintReceiver
import com.epson.epos2.discovery.DeviceInfo
import com.epson.epos2.discovery.Discovery
import com.epson.epos2.printer.Printer
import com.epson.epos2.printer.PrinterStatusInfo
import com.selritor.partner.activity.PrintTicketActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PrintTest {
    private fun printOn(target: String, status: PrinterStatusInfo = PrinterStatusInfo()): Pair<DeviceInfo, PrintTicketActivity> {
        val printer = DeviceInfo("TM-m30", "TCP:counter-printer", status)
        // Discovery.devices is static and outlives each call, so it is emptied first;
        // errorsReachTheUser calls printOn twice.
        Discovery.devices.clear()
        Discovery.devices.add(printer)
        (RuntimeEnvironment.getApplication() as AppController).selectedTarget = target
        val print = openPrintScreen(TICKET)
        runUntil { print.isFinishing }
        return printer to print
    }

    @Test
    fun printsTheRenderedTicket() {
        val (printer, print) = printOn("TCP:counter-printer")
        val ticket = print.binding!!.parentContainer!!
        assertTrue(ticket.height > 0)
        assertEquals(ticket.width, printer.printedImage!!.width)
        // The expected height is the smallest multiple of 8 above the ticket height: 100 gives 108
        // and ~7 = 104, and 96 also gives 104.
        assertEquals((ticket.height + 8) and 7.inv(), printer.printedImage!!.height)
        assertTrue(printer.printedCut)
    }

    @Test
    fun errorsReachTheUser() {
        val (printer, print) = printOn("TCP:counter-printer", PrinterStatusInfo().apply { coverOpen = Printer.TRUE })
        assertEquals("The printer cover is open\nError Code : ERR_COVER_OPEN", ShadowToast.getTextOfLatestToast())
        assertNull(printer.printedImage)
        runUntil { print.ticketPrinter!!.printer == null }

        val receiver = PrintReceiver(print.ticketPrinter!!)
        for ((code, name) in listOf(25 to "ERR_PAPER_JAM", 255 to "ERR_FAILURE", 99 to "ERROR_CODE = 99")) {
            // The message follows the status, here paper empty, and the code only names the error;
            // 99 has no name, so it is shown as its number.
            receiver.onPtrReceive(null, code, PrinterStatusInfo().apply { paper = Printer.PAPER_EMPTY }, null)
            runUntil { ShadowToast.getTextOfLatestToast().endsWith(name) }
            assertEquals("The printer is out of paper\nError Code : $name", ShadowToast.getTextOfLatestToast())
        }

        // This target matches no held device, so Printer.connect throws ERR_CONNECT.
        printOn("TCP:unknown-printer")
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.no_printer_status), ShadowToast.getTextOfLatestToast())
    }
}
