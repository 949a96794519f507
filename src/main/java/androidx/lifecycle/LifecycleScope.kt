package androidx.lifecycle

import base.BaseActivity

val BaseActivity.lifecycleScope: p_2
    get() = scope
