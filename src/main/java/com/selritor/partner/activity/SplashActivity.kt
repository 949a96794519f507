/*
 * Shows a splash screen that resets the application's selected printer target. It then asks for
 * coarse location and external storage write permissions if either is missing, and opens
 * MainActivity. Request code 100 ties both the first request and any repeat to
 * onRequestPermissionsResult. That method decides whether to open the main screen, ask again or
 * finish.
 */
package com.selritor.partner.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import base.BaseActivity
import com.selritor.partner.AppController
import com.selritor.partner.R
import compat.PermissionRequester
import compat.RationaleApi23
import compat.RationaleApi31
import compat.RationaleApi32
import insets.InsetsControllerApi30
import insets.InsetsControllerLegacy
import util.CompatUtils

class SplashActivity : BaseActivity()  {
    override fun onCreate(savedInstanceState: Bundle?) {
        CompatUtils.setupWindow(window)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_splash)

        (if (Build.VERSION.SDK_INT >= 30) InsetsControllerApi30(window) else InsetsControllerLegacy(window)).hideSystemBars()

        val app = application as AppController
        // Clearing the target here makes PrintTicketActivity run device discovery again after each
        // launch through this screen.
        app.selectedTarget = null

        val accessCoarse = CompatUtils.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
        val writeStorage = CompatUtils.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)

        val permissionsToRequest = mutableListOf<String>()
        if (accessCoarse == PackageManager.PERMISSION_DENIED) {
            permissionsToRequest.add(Manifest.permission.ACCESS_COARSE_LOCATION)
        }
        if (writeStorage == PackageManager.PERMISSION_DENIED) {
            permissionsToRequest.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

        // With both permissions already granted, no dialog is shown and the main screen opens at
        // once.
        if (permissionsToRequest.isNotEmpty()) {
            PermissionRequester.requestPermissions(
                this,
                permissionsToRequest.toTypedArray(),
                100
            )
        } else {
            openMainActivity()
        }
    }
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result array, as with an interrupted request, falls through to opening the main
        // screen.
        if (requestCode == 100 && grantResults.isNotEmpty()) {
            var shouldFinish = false
            val deniedPermissions = mutableListOf<String>()
            // Only a denied coarse location permission is collected, so a denied storage
            // permission on its own still opens the main screen.
            permissions.forEachIndexed { index, permission ->
                if (permission == Manifest.permission.ACCESS_COARSE_LOCATION && grantResults[index] == PackageManager.PERMISSION_DENIED) {
                    deniedPermissions.add(permission)
                    if (!shouldFinish) {
                        val sdk = Build.VERSION.SDK_INT
                        // notification permission never shows a rationale below API 33
                        shouldFinish = !(sdk < 33 && TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission)) &&
                            (if (sdk >= 32) {
                                RationaleApi32.shouldShowRationale(this, permission)
                            } else if (sdk == 31) {
                                RationaleApi31.shouldShowRationale(this, permission)
                            } else {
                                RationaleApi23.shouldShowRationale(this, permission)
                            })
                    }
                }
            }
            // When the system reports that a rationale should be shown, the denied permissions are
            // requested again. Otherwise, such as after the user chose not to be asked again, the
            // activity finishes. For example, coarse location denied with the rationale available
            // triggers a second request.
            if (deniedPermissions.isNotEmpty()) {
                if (shouldFinish) {
                    PermissionRequester.requestPermissions(
                        this,
                        deniedPermissions.toTypedArray(),
                        100
                    )
                } else {
                    finish()
                }
            } else {
                openMainActivity()
            }
        } else {
            openMainActivity()
        }
    }

    fun openMainActivity() {
        startActivity(Intent(this, MainActivity::class.java))
        // Passing 0 for both animations right after finish suppresses the exit and enter
        // transitions.
        finish()
        overridePendingTransition(0,0)
    }
}
