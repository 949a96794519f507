/*
 * Shows the web page and gives its JavaScript a printer bridge. The four bridge callbacks open the
 * print screen with the ticket JSON, show or hide one shared loader dialog, and switch the flipper
 * to its second child.
 */
package com.selritor.partner.activity

import android.content.Intent
import android.os.Bundle
import app.binding.WebFlipperBindingImpl
import app.printui.PrinterBridge
import app.printui.PrinterDialog
import base.BaseActivity
import bindingutils.BindingInflater
import com.selritor.partner.R

class MainActivity : BaseActivity() {
    lateinit var binding: WebFlipperBindingImpl
    /**
     * Null until the first show; hide uses a safe call, so a hide before any show does nothing.
     */
    var loader: PrinterDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast holds because activity_main isn't the ticket layout.
        binding = BindingInflater.setContentView(this, R.layout.activity_main) as WebFlipperBindingImpl
        binding.webView.settings.javaScriptEnabled = true
        // The page calls the bridge on a background thread, so each callback's UI work goes to the
        // UI thread.
        binding.webView.addJavascriptInterface(
            PrinterBridge(
                { json -> runOnUiThread { startActivity(Intent(this, PrintTicketActivity::class.java).putExtra("ticketDetails", json as String?)) } },
                { runOnUiThread { loader().show() } },
                { runOnUiThread { loader?.hide() } },
                { runOnUiThread { binding.flipper.displayedChild = 1 } }
            ),
            BRIDGE_NAME
        )
        // Loaded after the bridge is added, because an added interface applies only to pages
        // loaded afterwards.
        binding.webView.loadUrl(getString(R.string.web_url))
    }

    // One loader dialog, made on first use and kept; its button hides it.
    private fun loader() = loader ?: PrinterDialog(this) { (it as PrinterDialog).hide() }.also { loader = it }

    companion object {
        // The name the page calls the bridge by.
        const val BRIDGE_NAME = "Android"
    }
}
