/*
 * Shared activity base: it owns the coroutine scope and a list of result launchers, and sends each
 * activity result to the launcher with the matching request code.
 */
package base

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.LifecycleCoroutineScope
import contracts.StartForResultContract
import kotlinx.coroutines.cancel
import launcher.ActivityLauncher
import results.ResultCallback

open class BaseActivity : Activity() {
    // The activity's coroutine scope (lifecycleScope), cancelled when the activity is destroyed.
    val scope = LifecycleCoroutineScope()
    /**
     * Launchers are only appended, so a list index fixes a code: the first gets 1000, the second
     * 1001.
     */
    private val launchers = ArrayList<ActivityLauncher>()

    // Each launcher gets its own request code, from 1000 on, so its result finds its callback.
    fun registerForResult(callback: ResultCallback, contract: StartForResultContract): ActivityLauncher =
        ActivityLauncher(this, 1000 + launchers.size, callback, contract).also { launchers.add(it) }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // An unmatched code is dropped; matching is by code alone.
        launchers.find { it.requestCode == requestCode }?.callback?.onResult(resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
    }
}
