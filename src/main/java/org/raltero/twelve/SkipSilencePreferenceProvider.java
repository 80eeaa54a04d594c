package org.raltero.twelve;

import G1.w_2;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.SwitchPreference;

import y3.i_2;
import y3.j_2;

public final class SkipSilencePreferenceProvider extends j_2 implements x3.a_2 {
    public final SettingsActivity.SettingsFragment settingsFragment;

    public SkipSilencePreferenceProvider(SettingsActivity.SettingsFragment settingsFragment) {
        super(0);
        this.settingsFragment = settingsFragment;
    }

    // Looks up the "skip_silence" switch; fails if it is not present.
    @Override
    public final Object c() {
        w_2 fragment = this.settingsFragment.o0;
        Preference preference = null;
        // A fragment or preference group that is not yet available leaves preference null here
        // instead of throwing, and that null is passed to i_2.b below.
        if (fragment != null) {
            PreferenceGroup screen = fragment.g;
            if (screen != null) {
                preference = screen.findPreference("skip_silence");
            }
        }
        i_2.b(preference);
        // The cast throws ClassCastException if the "skip_silence" key belongs to a preference
        // other than a SwitchPreference.
        return (SwitchPreference) preference;
    }
}
