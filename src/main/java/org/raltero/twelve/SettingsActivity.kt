package org.raltero.twelve

import android.app.Activity
import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import androidx.preference.SwitchPreference

class SettingsActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = android.view.View.generateViewId() }
        setContentView(container)
        FragmentManager(this, null, container).add(container.id, SettingsFragment(), null)
    }

    class SettingsFragment : h0.z_2() {
        @JvmField
        var o0: G1.w_2? = null

        val skipSilencePreference by lazy { SkipSilencePreferenceProvider(this).c() as SwitchPreference }
    }
}
