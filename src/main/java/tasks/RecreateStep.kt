/*
 * Any step other than 1 unregisters. Setting the token arms the callbacks for the next pause of
 * their activity; unregistering ends their watch over the application's activities.
 */
package tasks

import android.app.Application
import compat.RecreateLifecycleCallbacks

// A step of recreating an activity below API 28: step 1 hands the activity's token (second) to the
// callbacks (first); step 2 unregisters the callbacks (second) from the application (first).
class RecreateStep(val first: Any, val second: Any, val step: Int) : Runnable {
    override fun run() {
        if (step == 1) {
            (first as RecreateLifecycleCallbacks).token = second
        } else {
            (first as Application).unregisterActivityLifecycleCallbacks(second as RecreateLifecycleCallbacks)
        }
    }
}
