/*
 * One tax entry of a ticket: its label and value, both optional text.
 */
package com.selritor.partner.model

data class Gst(val name: String? = null, val value: String? = null)
