package com.dradabex.ui.activity

import android.app.Activity
import android.os.Bundle

/**
 * A second home screen entry, disabled in the manifest: enabled for a moment while the system's
 * home chooser is asked for (so it asks again instead of reusing a saved choice). Opened, it
 * closes at once.
 */
class FakeLauncherActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }
}
