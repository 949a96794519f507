/*
 * Wraps a Runnable; fire runs it at once on the calling thread.
 */
package app.runnables

class DeferredCallback(val callback: Runnable) {
    companion object {
        fun fire(deferred: DeferredCallback) = deferred.callback.run()
    }
}
