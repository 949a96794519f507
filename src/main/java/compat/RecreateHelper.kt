/*
 * Lookups run once, when the object is first used. The two field lookups throw if a field is
 * absent, while every method lookup turns a failure into null, so callers try whichever exists.
 */
package compat

import android.app.Activity
import android.content.res.Configuration
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import java.lang.reflect.Field
import java.lang.reflect.Method

// The framework's hidden members that recreate an activity below API 28, found by reflection; a
// method this Android version lacks is null.
object RecreateHelper {
    val mainHandler = Handler(Looper.getMainLooper())
    val tokenField: Field = Activity::class.java.getDeclaredField("mToken").apply { isAccessible = true }
    val mainThreadField: Field = Activity::class.java.getDeclaredField("mMainThread").apply { isAccessible = true }
    /**
     * Null when the class can't be loaded; method then returns null too, through its caught !!
     * failure.
     */
    private val activityThread = runCatching { Class.forName("android.app.ActivityThread") }.getOrNull()
    /**
     * Boolean and Int here are the primitive classes, matching the hidden signatures; this
     * three-argument form is tried before the two-argument one.
     */
    val stopActivityMethod = method("performStopActivity", IBinder::class.java, Boolean::class.java, String::class.java)
    val stopActivityLegacyMethod = method("performStopActivity", IBinder::class.java, Boolean::class.java)
    val relaunchMethod = method(
        "requestRelaunchActivity", IBinder::class.java, List::class.java, List::class.java, Int::class.java,
        Boolean::class.java, Configuration::class.java, Configuration::class.java, Boolean::class.java, Boolean::class.java
    )

    private fun method(name: String, vararg types: Class<*>): Method? =
        runCatching { activityThread!!.getDeclaredMethod(name, *types).apply { isAccessible = true } }.getOrNull()
}
