package com.selritor.partner.model

// A ticket as the page sends it, in JSON; any value may be missing.
data class PrintTicketModel(
    val headerLabel: String? = null,
    val bookingId: String? = null,
    val venueName: String? = null,
    val eventName: String? = null,
    val screenName: String? = null,
    val showDateTime: String? = null,
    val seatInfo: String? = null,
    val ticketQuantity: String? = null,
    val netCost: String? = null,
    val bookingFees: String? = null,
    val gst: List<Gst?>? = null,
    val totalCost: String? = null,
    val footerLabel: String? = null
)
