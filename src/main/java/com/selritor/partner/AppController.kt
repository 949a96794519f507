/*
 * Application subclass holding process-wide state for every screen.
 */
package com.selritor.partner

import android.app.Application

class AppController : Application() {
    // The printer's target chosen on the discovery screen; null until one is chosen.
    var selectedTarget: String? = null
}
