/*
 * Three objects, one answer: the 31 and 32 ones delegate to the 23 one, so callers choosing by
 * version get the same result.
 */
package compat

import android.app.Activity

// Whether the system would still show a rationale for a permission, that is, whether it was not
// denied for good; one object for each API range SplashActivity tells apart.
object RationaleApi23 {
    /**
     * Also false before the first request, so false alone doesn't mean denied for good.
     */
    fun shouldShowRationale(activity: Activity, permission: String) =
        activity.shouldShowRequestPermissionRationale(permission)
}

object RationaleApi31 {
    fun shouldShowRationale(activity: Activity, permission: String) =
        RationaleApi23.shouldShowRationale(activity, permission)
}

object RationaleApi32 {
    fun shouldShowRationale(activity: Activity, permission: String) =
        RationaleApi23.shouldShowRationale(activity, permission)
}
