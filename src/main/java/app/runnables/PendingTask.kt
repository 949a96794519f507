/*
 * One-slot holder for a Runnable; null means nothing is pending.
 */
package app.runnables

class PendingTask {
    var pendingRunnable: Runnable? = null
}
