/*
 * ActivityLauncher passes every intent through createIntent before starting it.
 */
package contracts

import android.content.Intent

// Starts an activity for its result: the intent goes out as it is.
class StartForResultContract {
    fun createIntent(input: Intent): Intent = input
}
