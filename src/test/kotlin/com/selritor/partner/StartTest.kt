package com.selritor.partner

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import org.robolectric.RuntimeEnvironment
import com.selritor.partner.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// The app as its host starts it: the manifest's launcher activity, then the permissions it asks for.
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun launcherAsksForPermissionsThenOpensMain() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup().get()
        val request = shadowOf(splash).lastRequestedPermission
        println("Started ${splash.javaClass.simpleName}; it asks for ${request.requestedPermissions.toList()} (code ${request.requestCode})")
        assertEquals(100, request.requestCode)
        assertEquals(listOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE), request.requestedPermissions.toList())

        splash.onRequestPermissionsResult(100, request.requestedPermissions, IntArray(2) { PackageManager.PERMISSION_GRANTED })
        val next = shadowOf(splash).nextStartedActivity
        println("Both granted: ${next.component!!.shortClassName} opens")
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)
    }
}
