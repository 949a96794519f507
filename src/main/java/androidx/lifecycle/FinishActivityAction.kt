/*
 * Zero-argument function object: invoking it finishes the held activity, and invoke never reads
 * kind.
 */
package androidx.lifecycle

import android.app.Activity

// kind 1: the print screen's hide-splash action, run once the ticket is printed: it closes the screen.
class FinishActivityAction(val activity: Activity, val kind: Int) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
