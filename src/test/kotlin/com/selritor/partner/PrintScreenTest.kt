/*
 * Robolectric tests of the ticket screen: the rendered texts for a full ticket, the hiding of rows
 * whose value is null or empty, and closing when no ticket is given.
 */
package com.selritor.partner

import android.content.Intent
import android.view.View.GONE
import android.view.View.VISIBLE
import app.binding.TicketPrintBinding
import com.selritor.partner.activity.PrintTicketActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A full ticket with two GST entries; its figures add up, 200 + 20 + 18 + 18 = 256.
 */
const val TICKET = """{"headerLabel":"Cinema","bookingId":"AB12","venueName":"Hall A","eventName":"Film",
    "screenName":"Screen 2","showDateTime":"Fri 20:00","seatInfo":"C4, C5","ticketQuantity":"2","netCost":"200.00",
    "bookingFees":"20.00","gst":[{"name":"CGST","value":"18.00"},{"name":"SGST","value":"18.00"}],"totalCost":"256.00",
    "footerLabel":"Enjoy"}"""

fun openPrintScreen(json: String?): PrintTicketActivity {
    val intent = Intent(RuntimeEnvironment.getApplication(), PrintTicketActivity::class.java)
    // A null json leaves the extra out, the case where the screen must close.
    json?.let { intent.putExtra("ticketDetails", it) }
    return Robolectric.buildActivity(PrintTicketActivity::class.java, intent).setup().get()
}

@RunWith(RobolectricTestRunner::class)
class PrintScreenTest {
    // The views and rows that are hidden when their value is null or empty.
    private fun rows(b: TicketPrintBinding) = listOf(b.bookingIdView, b.venueNameView, b.eventNameView, b.screenNameRow,
        b.showDateTimeRow, b.seatInfoRow, b.ticketQuantityView, b.netCostRow, b.bookingFeesRow, b.gstLayout, b.totalCostRow)

    @Test
    fun rendersTheTicket() {
        val b = openPrintScreen(TICKET).binding as TicketPrintBinding
        // Booking ID gets a heading line and quantity a Ticket(s) prefix; every other value
        // appears as given.
        assertEquals(
            listOf("Cinema", "Booking ID\nAB12", "Hall A", "Film", "Screen 2", "Fri 20:00", "C4, C5", "Ticket(s): 2",
                "200.00", "20.00", "256.00", "Enjoy"),
            listOf(b.headerView, b.bookingIdView, b.venueNameView, b.eventNameView, b.screenNameView, b.showDateTimeView,
                b.seatInfoView, b.ticketQuantityView, b.netCostView, b.bookingFeesView, b.totalCostView, b.footerView)
                .map { it.text.toString() }
        )
        assertTrue(rows(b).all { it.visibility == VISIBLE })
        assertEquals(2, b.gstLayout.childCount)
    }

    @Test
    fun hidesNullAndEmptyValues() {
        val b = openPrintScreen("""{"bookingId":"","venueName":"","eventName":"","seatInfo":"","ticketQuantity":"",
            "netCost":"","bookingFees":"","totalCost":"","gst":[]}""").binding as TicketPrintBinding
        // screenName and showDateTime are absent, not empty, yet their rows hide too: null and
        // empty behave alike.
        assertTrue(rows(b).all { it.visibility == GONE })
        // Header and footer aren't in rows: with no value they show empty text instead of hiding.
        assertEquals(listOf("", ""), listOf(b.headerView.text.toString(), b.footerView.text.toString()))

        // No gst key at all leaves the list null, and the GST block still hides.
        assertEquals(GONE, (openPrintScreen("{}").binding as TicketPrintBinding).gstLayout.visibility)
        assertTrue(openPrintScreen(null).isFinishing)
    }
}
