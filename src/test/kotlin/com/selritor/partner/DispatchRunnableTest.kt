/*
 * Runs each DispatchRunnable kind on its target: 0 refreshes a host's options menu, 1 runs a
 * pending runnable once and clears it, 2 fires a deferred callback, 4 recreates an activity, 5
 * sends pause and stop events by the counts, and 3 makes the print screen launch discovery again.
 */
package com.selritor.partner

import android.os.Looper
import androidx.lifecycle.Lifecycle.Event.ON_PAUSE
import androidx.lifecycle.Lifecycle.Event.ON_STOP
import androidx.lifecycle.ProcessLifecycleState
import app.runnables.DeferredCallback
import app.runnables.DispatchRunnable
import app.runnables.PendingTask
import base.BaseActivity
import com.selritor.partner.activity.PrintTicketActivity
import com.selritor.possdk.DeviceDiscoveryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Counts invalidateOptionsMenu calls so kind 0's effect can be checked.
 */
class MenuHost : BaseActivity() {
    var menuRefreshes = 0

    override fun invalidateOptionsMenu() {
        menuRefreshes++
        super.invalidateOptionsMenu()
    }
}

@RunWith(RobolectricTestRunner::class)
class DispatchRunnableTest {
    @Test
    fun eachKindRunsOnItsTarget() {
        val host = Robolectric.setupActivity(MenuHost::class.java)
        DispatchRunnable(0, host).run()
        assertEquals(1, host.menuRefreshes)

        var runs = 0
        val task = PendingTask().apply { pendingRunnable = Runnable { runs++ } }
        // Run twice, counted once: the first run clears the slot, so the second finds nothing.
        DispatchRunnable(1, task).run()
        DispatchRunnable(1, task).run()
        assertEquals(1, runs)
        assertNull(task.pendingRunnable)

        DispatchRunnable(2, DeferredCallback { runs++ }).run()
        assertEquals(2, runs)

        val controller = Robolectric.buildActivity(DeviceDiscoveryActivity::class.java).setup()
        val recreated = controller.get()
        DispatchRunnable(4, recreated).run()
        // Recreation is posted to the main looper; idling runs it and destroys the old instance.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(recreated.isDestroyed)

        val events = ArrayList<Any?>()
        fun lifecycle(started: Int, resumed: Int) = ProcessLifecycleState { events.add(it) }.apply { startedCount = started; resumedCount = resumed }
        // Nothing started or resumed: both ON_PAUSE and ON_STOP go out, and both flags are set.
        val background = lifecycle(0, 0).also { DispatchRunnable(5, it).run() }
        assertEquals(listOf(ON_PAUSE, ON_STOP), events)
        assertTrue(background.pauseSent && background.stopSent)
        // Started and resumed sends nothing; started but not resumed sends only ON_PAUSE.
        DispatchRunnable(5, lifecycle(1, 1)).run()
        DispatchRunnable(5, lifecycle(1, 0)).run()
        assertEquals(listOf(ON_PAUSE, ON_STOP, ON_PAUSE), events)

        val print = openPrintScreen(TICKET)
        // Consumes the launch made at creation, so the next read sees kind 3's launch.
        shadowOf(print).nextStartedActivityForResult
        DispatchRunnable(3, print).run()
        assertEquals(DeviceDiscoveryActivity::class.java.name, shadowOf(print).nextStartedActivityForResult.intent.component!!.className)
    }
}
