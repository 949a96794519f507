package androidx.lifecycle

enum class l_2 {
    ON_PAUSE,
    ON_STOP
}
