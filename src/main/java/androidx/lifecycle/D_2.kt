package androidx.lifecycle

// The started (a) and resumed (b) counts of the app's activities, whether ON_PAUSE (c) and ON_STOP (d)
// were sent, and f, which receives those events.
class D_2(val f: (l_2) -> Unit) {
    var a = 0
    var b = 0
    var c = false
    var d = false
}
