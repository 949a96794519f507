package app.runnables

// The activity whose options menu DispatchRunnable kind 0 refreshes.
typealias HostActivity = base.BaseActivity
