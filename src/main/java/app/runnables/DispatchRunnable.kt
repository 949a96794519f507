/*
 * Runs one of several deferred actions on a single target object, chosen by an integer kind. The
 * kinds cover menu refresh, flushing a pending task, firing a deferred callback, recreating an
 * activity, sending process lifecycle events, and the ticket print decision. Each branch casts
 * target to the type it expects, so the caller must pair kind and target correctly. A mismatch
 * throws ClassCastException when the runnable runs. Kinds other than 0, 1, 2, 4 and 5 all fall to
 * the print branch.
 */
package app.runnables

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Handler
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleState
import com.selritor.partner.AppController
import com.selritor.partner.activity.PrintTicketActivity
import compat.RecreateHelper
import compat.RecreateLifecycleCallbacks
import java.lang.reflect.Method
import tasks.RecreateStep

class DispatchRunnable(
    val kind: Int,
    val target: Any
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                (target as HostActivity).invalidateOptionsMenu()
            }
            1 -> {
                val emitter = target as PendingTask
                emitter.pendingRunnable?.run()
                // The pending runnable runs before the field is cleared. A runnable that stores a
                // new pending runnable while running therefore has it discarded, and a null field
                // makes this branch a no-op.
                emitter.pendingRunnable = null
            }
            2 -> {
                DeferredCallback.fire(target as DeferredCallback)
            }
            4 -> {
                val activity = target as Activity

                if (!activity.isFinishing) {
                    val sdk: Int = Build.VERSION.SDK_INT
                    // From API 28 the platform recreate is used directly. Lower levels first try a
                    // manual path through RecreateHelper.
                    if (sdk >= 28) {
                        activity.recreate()
                    } else {
                        val needsRelaunch = sdk == 26 || sdk == 27
                        val relaunchMethod: Method? = RecreateHelper.relaunchMethod
                        // Below 28 the manual path needs either stop-activity method, and on 26
                        // and 27 it also needs the relaunch method. For example, on API 27 with no
                        // relaunch method this is false and only the plain recreate runs.
                        val canRecreateManually: Boolean =
                            if (if (needsRelaunch) relaunchMethod != null else true) {
                                if (RecreateHelper.stopActivityMethod != null) {
                                    true
                                } else {
                                    RecreateHelper.stopActivityLegacyMethod != null
                                }
                            } else {
                                false
                            }
                        if (canRecreateManually) {
                            try {
                                // The main-thread field is read only when a token exists. If
                                // either value is null, the manual path is abandoned for the plain
                                // recreate at the end.
                                val token: Any? = RecreateHelper.tokenField.get(activity)
                                val mainThread: Any? =
                                    if (token != null) RecreateHelper.mainThreadField.get(activity) else null
                                if (token != null && mainThread != null) {
                                    val application: Application = activity.application
                                    val callbacks = RecreateLifecycleCallbacks(activity)
                                    // The callbacks are registered and step 1 is posted before the
                                    // relaunch. The posted steps run later on the main handler,
                                    // not inline.
                                    application.registerActivityLifecycleCallbacks(callbacks)
                                    val handler: Handler = RecreateHelper.mainHandler
                                    handler.post(RecreateStep(callbacks, token, 1))
                                    try {
                                        if (needsRelaunch) {
                                            // On 26 and 27 the activity is relaunched by
                                            // reflectively calling the relaunch method on the
                                            // main-thread object with the token and fixed
                                            // arguments.
                                            relaunchMethod!!.invoke(
                                                mainThread,
                                                token,
                                                null,
                                                null,
                                                0,
                                                false,
                                                null,
                                                null,
                                                false,
                                                false
                                            )
                                        } else {
                                            activity.recreate()
                                        }
                                    } finally {
                                        // Step 2 is posted in finally, so it is queued even when
                                        // the relaunch throws. In that case the catch below is
                                        // reached and a plain recreate also runs.
                                        handler.post(RecreateStep(application, callbacks, 2))
                                    }
                                    return
                                }
                            } catch (e: Throwable) {
                                // fall back to a plain recreate below
                            }
                        }
                        activity.recreate()
                    }
                }
            }
            5 -> {
                val emitter = target as ProcessLifecycleState
                if (emitter.resumedCount == 0) {
                    emitter.pauseSent = true
                    emitter.onEvent(Lifecycle.Event.ON_PAUSE)
                }
                // ON_STOP is sent only when pauseSent is set, which the branch above does when
                // resumedCount is 0.
                if (emitter.startedCount == 0 && emitter.pauseSent) {
                    emitter.onEvent(Lifecycle.Event.ON_STOP)
                    emitter.stopSent = true
                }
            }
            else -> {
                // This matches the block PrintTicketActivity posts from onCreate: with no stored
                // target it opens device discovery, otherwise it prints.
                val activity = target as PrintTicketActivity
                val application = activity.application as AppController
                if (application.selectedTarget == null) {
                    activity.discoverDevices()
                } else {
                    activity.printTicket()
                }
            }
        }
    }
}
