/*
 * Only kind 2 is handled, so any other kind drops the result; kind 2 needs target to be a
 * PrintTicketActivity.
 */
package results

import android.content.Intent
import com.selritor.partner.activity.PrintTicketActivity

// kind selects the target: 2 is the print screen waiting for the discovery screen's result.
class ResultCallback(val target: Any, val kind: Int) {
    fun onResult(resultCode: Int, data: Intent?) {
        if (kind == 2) {
            (target as PrintTicketActivity).handleDiscoveryResult(data, resultCode)
        }
    }
}
