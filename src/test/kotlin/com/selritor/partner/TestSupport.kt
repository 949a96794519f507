/*
 * Helpers shared by the Robolectric tests, for permission answers and for waiting on asynchronous
 * work.
 */
package com.selritor.partner

import android.app.Activity
import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

// Answers the activity's permission request the way the system does.
fun answerPermissions(activity: Activity, requestCode: Int, permissions: Array<String>, results: IntArray) =
    shadowOf(activity).internalCallDispatchActivityResult(
        "@android:requestPermissions:", requestCode, Activity.RESULT_OK,
        Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", permissions)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results)
    )

// Runs the main looper until done holds, while work on other threads goes on.
fun runUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        // Fails the test once 10 seconds pass without done holding.
        assertTrue("timed out", System.currentTimeMillis() < end)
        // Idling runs everything already queued on the main looper; the short sleep then gives
        // other threads time to post more.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}
