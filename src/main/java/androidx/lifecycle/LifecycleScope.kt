/*
 * Read-only extension that returns the activity's own scope field, not a new scope.
 */
package androidx.lifecycle

import base.BaseActivity

val BaseActivity.lifecycleScope: LifecycleCoroutineScope
    get() = scope
