/*
 * Coroutine scope with a fixed context, made once per activity.
 */
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

// An activity's coroutine scope: on the main thread; BaseActivity cancels it when destroyed.
class LifecycleCoroutineScope : CoroutineScope {
    /**
     * A failing child leaves its siblings running; Main.immediate skips redispatch when already on
     * the main thread.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main.immediate
}
