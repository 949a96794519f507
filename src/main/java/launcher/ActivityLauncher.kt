/*
 * Wraps the deprecated startActivityForResult; callback is reached only if the activity routes
 * onActivityResult by requestCode, as BaseActivity does.
 */
package launcher

import android.app.Activity
import android.content.Intent
import contracts.StartForResultContract
import results.ResultCallback

// Made by BaseActivity.registerForResult, which hands the result under requestCode to callback.
class ActivityLauncher(
    val activity: Activity,
    val requestCode: Int,
    val callback: ResultCallback,
    val contract: StartForResultContract
) {
    @Suppress("DEPRECATION")
    fun launch(intent: Intent) {
        activity.startActivityForResult(contract.createIntent(intent), requestCode)
    }
}
