/*
 * Mutable holder with no logic: counts start at zero and flags false; whoever dispatches updates
 * them and calls onEvent.
 */
package androidx.lifecycle

// The started and resumed counts of the app's activities, whether ON_PAUSE and ON_STOP were sent, and
// onEvent, which receives those events.
class ProcessLifecycleState(val onEvent: (Lifecycle.Event) -> Unit) {
    var startedCount = 0
    var resumedCount = 0
    var pauseSent = false
    var stopSent = false
}
