/*
 * Renders a ticket, described as JSON in the ticketDetails extra, into a layout, draws that layout
 * into a bitmap and sends it to a printer. When the application has no selected target, the user
 * is first asked to pick a device. onCreate binds the model and GST rows, then posts the
 * print-or-discover choice. Discovery results return through onActivityResult below API 33 and
 * through the registered launcher from 33 on, and both paths end in printTicket or finish. The
 * chosen target is kept on AppController, so it outlives this activity.
 */
package com.selritor.partner.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.FinishActivityAction
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import bindingutils.BindingInflater
import com.selritor.partner.AppController
import com.selritor.partner.R
import com.selritor.partner.model.PrintTicketModel
import com.selritor.possdk.DeviceDiscoveryActivity
import com.google.gson.Gson
import contracts.StartForResultContract
import databinding.PrintTicketBinding
import insets.InsetsControllerApi30
import insets.InsetsControllerLegacy
import kotlinx.coroutines.launch
import launcher.ActivityLauncher
import app.printer.service.PrinterManager as TicketPrinter
import printing.PrintEvents
import results.ResultCallback
import util.CompatUtils

class PrintTicketActivity : BaseActivity() {
    var binding: PrintTicketBinding? = null
    var ticketPrinter: TicketPrinter? = null

    lateinit var deviceDiscoveryLauncher: ActivityLauncher
    override fun onCreate(savedInstanceState: Bundle?) {
        CompatUtils.setupWindow(window)

        super.onCreate(savedInstanceState)
        binding = BindingInflater.setContentView(this, R.layout.ticket_layout) as PrintTicketBinding
        (if (Build.VERSION.SDK_INT >= 30) InsetsControllerApi30(window) else InsetsControllerLegacy(window)).hideSystemBars()
        deviceDiscoveryLauncher = registerForResult(ResultCallback(this, 2), StartForResultContract())
        // Without the extra, the activity finishes and returns before parsing, leaving the model
        // unbound.
        val data = intent.getStringExtra("ticketDetails") ?: run {
            finish() // Close activity if no data
            return
        }

        val model = Gson().fromJson(data, PrintTicketModel::class.java)
        binding?.model = model
        // Null GST entries are skipped, and every other entry adds one inflated row showing its
        // name and value.
        model.gst?.forEach { gst ->
            gst?.let {
                val view = LayoutInflater.from(this).inflate(R.layout.gst_layout, null) as LinearLayout
                view.findViewById<TextView>(R.id.gstTitle).text = it.name
                view.findViewById<TextView>(R.id.gstValue).text = it.value
                binding?.gstLayout?.addView(view)
            }
        }

        // Posting defers the choice to a later main-thread message, after the container has been
        // laid out, because printTicket sizes the bitmap from its measured width and height.
        binding?.parentContainer?.post {
            val app = application as AppController
            if (app.selectedTarget == null) {
                discoverDevices()
            } else {
                printTicket()
            }
        }
    }
    fun discoverDevices() {
        val intent = Intent(this, DeviceDiscoveryActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        // From API 33 the registered launcher is used. Below that, the deprecated call uses
        // request code 102, which onActivityResult routes to handleDiscoveryResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            deviceDiscoveryLauncher.launch(intent)
        } else {
            @Suppress("DEPRECATION")
            startActivityForResult(intent, 102)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 102) {
            handleDiscoveryResult(data, resultCode)
        }
    }

    fun handleDiscoveryResult(data: Intent?, resultCode: Int) {
        if (resultCode == RESULT_OK) {
            val app = application as AppController
            // If the result carries no target extra, selectedTarget becomes null and printTicket
            // then finishes the activity.
            app.selectedTarget = data?.getStringExtra("target")
            printTicket()
        } else {
            finish()
        }
    }

    fun printTicket() {
        val app = application as AppController
        if (app.selectedTarget != null) {
            ticketPrinter = null
            val mSelectedTarget: String = (application as AppController).selectedTarget!!
            // A new printer is built on every call, replacing any earlier one.
            ticketPrinter = TicketPrinter(
                this,
                mSelectedTarget,
                lifecycleScope,
                FinishActivityAction(this, 1),
                PrintEvents(0, this)
            )

            // A missing container counts as height 0. Adding 8 and then clearing the low three
            // bits gives the next multiple of 8 strictly above the height: 100 becomes 104, and 96
            // also becomes 104.
            val height = (binding?.parentContainer?.height.takeIf { it != null } ?: 0) + 8
            val width = (binding?.parentContainer?.width.takeIf { it != null } ?: 0)

            val bitmap = Bitmap.createBitmap(width, height and 7.inv(), Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // With no background, the bitmap is filled with opaque white before the view
            // draws over it.
            binding?.parentContainer?.background.let { it?.draw(canvas) ?: canvas.drawColor(Color.WHITE) }
            binding?.parentContainer?.draw(canvas)

            // The print runs in lifecycleScope, so it is cancelled if the activity is destroyed
            // first.
            lifecycleScope.launch {
                ticketPrinter?.printBitmap(bitmap)
            }
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the reference here releases the printer along with the activity.
        ticketPrinter = null
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
