/*
 * Discovery reports each device to a listener that adds a name-and-target row and shows the list.
 * Scanning starts through the restart ClickRouter, fired once at creation, or from a granted
 * permission answer under code 69, and it stops when the activity is destroyed.
 */
package com.selritor.possdk

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.SimpleAdapter
import app.printui.ClickRouter
import base.BaseActivity
import binding.DeviceDiscoveryBinding
import com.epson.epos2.discovery.Discovery
import com.epson.epos2.discovery.FilterOption
import com.selritor.partner.R

// Lists the printers Epson discovery finds; picking one returns RESULT_OK with its "target".
class DeviceDiscoveryActivity : BaseActivity() {
    @JvmField
    var binding: DeviceDiscoveryBinding? = null
    @JvmField
    val printerList = ArrayList<HashMap<String, String>>()
    lateinit var printerListAdapter: SimpleAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_discovery)
        val binding = DeviceDiscoveryBinding(this)
        this.binding = binding
        printerListAdapter = SimpleAdapter(
            this, printerList, android.R.layout.simple_list_item_2,
            arrayOf("name", "target"), intArrayOf(android.R.id.text1, android.R.id.text2)
        )
        binding.printerList.adapter = printerListAdapter
        // position indexes printerList directly, since the adapter shows that same list.
        binding.printerList.setOnItemClickListener { _, _, position, _ ->
            setResult(RESULT_OK, Intent().putExtra("target", printerList[position]["target"]))
            finish()
        }
        val restart = ClickRouter(1, this)
        binding.restartButton.setOnClickListener(restart)
        // Called directly so the first scan starts without a tap.
        restart.onClick(binding.restartButton)
    }

    fun startDiscovery() {
        Discovery.start(this, FilterOption()) { device ->
            runOnUiThread {
                // List and adapter change only on the UI thread, through runOnUiThread.
                printerList.add(hashMapOf("name" to device.deviceName, "target" to device.target))
                printerListAdapter.notifyDataSetChanged()
                // The first device found switches from the searching view to the list.
                binding?.viewAnimator?.displayedChild = 1
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Every permission must be granted; an empty result, as from a cancelled request, starts
        // nothing.
        if (requestCode == 69 && grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            startDiscovery()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A failure from stop is dropped so destruction completes.
        runCatching { Discovery.stop() }
    }
}
