/*
 * Robolectric tests of the start-up permission flow. The launcher activity must ask for coarse
 * location and storage with request code 100. answerPermissions then feeds it results as the
 * system would, and each test checks whether MainActivity is started next and whether the asking
 * activity finishes.
 */
package com.selritor.partner

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import com.selritor.partner.activity.MainActivity
import com.selritor.partner.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// The app as its host starts it: the manifest's launcher activity, then the permissions it asks for.
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun start() {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        val splash = Robolectric.buildActivity(launcher, launch).setup().get()
        val request = shadowOf(splash).lastRequestedPermission
        println("Started ${splash.javaClass.simpleName}; it asks for ${request.requestedPermissions.toList()} (code ${request.requestCode})")
        assertEquals(100, request.requestCode)
        assertEquals(listOf(ACCESS_COARSE_LOCATION, WRITE_EXTERNAL_STORAGE), request.requestedPermissions.toList())

        // The code and the permission order match the request, so the results line up one for one.
        answerPermissions(splash, 100, request.requestedPermissions, intArrayOf(PERMISSION_GRANTED, PERMISSION_GRANTED))
        val next = shadowOf(splash).nextStartedActivity.component!!.className
        println("Both granted: $next opens, and the splash finishes: ${splash.isFinishing}")
        assertEquals(MainActivity::class.java.name, next)
        assertTrue(splash.isFinishing)
    }

    private fun answer(coarse: Int, storage: Int, rationale: Boolean): SplashActivity {
        // Set before setup, this is what shouldShowRequestPermissionRationale returns to the
        // activity for location.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(ACCESS_COARSE_LOCATION, rationale)
        val splash = Robolectric.setupActivity(SplashActivity::class.java)
        answerPermissions(splash, 100, arrayOf(ACCESS_COARSE_LOCATION, WRITE_EXTERNAL_STORAGE), intArrayOf(coarse, storage))
        return splash
    }

    @Test
    fun denials() {
        // Location is denied but can still be explained, so only location is asked for again and
        // the screen stays open.
        val askedAgain = answer(PERMISSION_DENIED, PERMISSION_GRANTED, rationale = true)
        assertEquals(listOf(ACCESS_COARSE_LOCATION), shadowOf(askedAgain).lastRequestedPermission.requestedPermissions.toList())
        assertFalse(askedAgain.isFinishing)

        // Location is denied with no rationale to show, so the splash gives up and finishes.
        val deniedForGood = answer(PERMISSION_DENIED, PERMISSION_GRANTED, rationale = false)
        assertTrue(deniedForGood.isFinishing)
        // Some activity must have been started, because .component is read from the intent
        // directly; the ?. allows only an intent without a component.
        assertNotEquals(MainActivity::class.java.name, shadowOf(deniedForGood).nextStartedActivity.component?.className)

        // Storage is not needed to go on: a denial of storage alone still opens MainActivity.
        val storageOnly = answer(PERMISSION_GRANTED, PERMISSION_DENIED, rationale = false)
        assertEquals(MainActivity::class.java.name, shadowOf(storageOnly).nextStartedActivity.component!!.className)

        // Grants persist in the application for the rest of the test, so this case comes last.
        shadowOf(app).grantPermissions(ACCESS_COARSE_LOCATION, WRITE_EXTERNAL_STORAGE)
        val nothingToAsk = Robolectric.setupActivity(SplashActivity::class.java)
        assertNull(shadowOf(nothingToAsk).lastRequestedPermission)
        assertEquals(MainActivity::class.java.name, shadowOf(nothingToAsk).nextStartedActivity.component!!.className)
    }
}
