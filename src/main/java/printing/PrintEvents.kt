/*
 * Every invocation shows the value's text in a long toast and finishes the activity; invoke
 * ignores kind, and a null value shows as the word null.
 */
package printing

import android.app.Activity
import android.widget.Toast
import callbacks.PrinterMessageCallback

// kind 0: the print screen's printer messages are shown to the user, and the screen closes.
class PrintEvents(val kind: Int, val activity: Activity) : PrinterMessageCallback {
    override fun invoke(value: Any?): Any {
        Toast.makeText(activity, value.toString(), Toast.LENGTH_LONG).show()
        activity.finish()
        return Unit
    }
}
