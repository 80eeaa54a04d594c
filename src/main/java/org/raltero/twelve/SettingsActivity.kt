/*
 * Shows a settings screen of two on/off switches, skip silence and playback resumption, each read
 * from and written to the app's default shared preferences file. The activity builds a bare frame,
 * titles it and adds SettingsFragment into it. The fragment's onCreate builds a preference group
 * holding both keys, and onViewCreated then turns each preference into a Switch. Because
 * onViewCreated reads o0, it relies on onCreate having run first, which the fragment lifecycle
 * ensures.
 */
package org.raltero.twelve

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Switch
import androidx.fragment.app.FragmentManager
import androidx.preference.Preference
import androidx.preference.PreferenceGroup
import androidx.preference.SwitchPreference

class SettingsActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The container needs an id because the fragment is added by container id, not by view.
        val container = FrameLayout(this).apply { id = android.view.View.generateViewId() }
        setContentView(container)
        setTitle(R.string.settings)
        FragmentManager(this, null, container).add(container.id, SettingsFragment(), null)
    }

    /** The preference screen: each switch shows and saves its key in the default shared preferences. */
    class SettingsFragment : h0.z_2() {
        @JvmField
        var o0: G1.w_2? = null

        val skipSilencePreference by lazy { SkipSilencePreferenceProvider(this).invoke() as SwitchPreference }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            val context = requireContext()
            o0 = G1.w_2().apply {
                g = PreferenceGroup(context).apply {
                    for (key in listOf("skip_silence", "playback_resumption")) preferences.add(SwitchPreference(context).also { it.key = key })
                }
            }
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            bind(view as ViewGroup, skipSilencePreference, R.string.settings_skip_silence, false)
            bind(view, o0!!.g.findPreference<Preference>("playback_resumption")!!, R.string.settings_playback_resumption, true)
        }

        private fun bind(parent: ViewGroup, preference: Preference, title: Int, default: Boolean) {
            // The package name followed by _preferences is the name of the default shared
            // preferences file.
            val preferences = preference.n.getSharedPreferences(preference.n.packageName + "_preferences", Context.MODE_PRIVATE)
            parent.addView(Switch(parent.context).apply {
                tag = preference.key
                setText(title)
                setPadding(48, 32, 48, 32)
                // A key that was never saved gets the default: off for skip silence, on for
                // playback resumption.
                isChecked = preferences.getBoolean(preference.key, default)
                // The listener is added after isChecked is set, so the initial value isn't written
                // back; apply saves in the background.
                setOnCheckedChangeListener { _, checked -> preferences.edit().putBoolean(preference.key, checked).apply() }
            })
        }
    }
}
