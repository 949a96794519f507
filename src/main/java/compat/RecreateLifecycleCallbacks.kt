/*
 * Registered on the application, it sees every activity's pause but acts only on its own activity
 * while a token is held. It acts only once, since the token is cleared, and the stop goes through
 * the reflected ActivityThread methods on the main handler.
 */
package compat

import android.app.Activity
import android.app.Application
import android.os.Bundle

// Below API 28 an activity relaunched for recreation can be paused without being stopped: once the
// token of the activity being recreated is handed over, its pause is followed by a stop.
class RecreateLifecycleCallbacks(val activity: Activity) : Application.ActivityLifecycleCallbacks {
    var token: Any? = null

    override fun onActivityPaused(paused: Activity) {
        // No token yet: the hand-over step hasn't run, so pauses pass.
        val token = token ?: return
        if (paused === activity) {
            this.token = null
            // Posted rather than called inline, so the stop runs after the pause callback returns.
            RecreateHelper.mainHandler.post {
                val mainThread = RecreateHelper.mainThreadField.get(paused)
                RecreateHelper.stopActivityMethod?.invoke(mainThread, token, false, "recreation")
                    ?: RecreateHelper.stopActivityLegacyMethod?.invoke(mainThread, token, false)
            }
        }
    }

    override fun onActivityCreated(created: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(started: Activity) {}
    override fun onActivityResumed(resumed: Activity) {}
    override fun onActivityStopped(stopped: Activity) {}
    override fun onActivitySaveInstanceState(saved: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(destroyed: Activity) {}
}
