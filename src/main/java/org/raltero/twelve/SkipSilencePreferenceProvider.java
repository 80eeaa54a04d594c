package org.raltero.twelve;

import G1.w_2;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.SwitchPreference;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SkipSilencePreferenceProvider extends Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {
    public final SettingsActivity.SettingsFragment settingsFragment;

    public SkipSilencePreferenceProvider(SettingsActivity.SettingsFragment settingsFragment) {
        super(0);
        this.settingsFragment = settingsFragment;
    }

    // Looks up the "skip_silence" switch; fails if it is not present.
    @Override
    public final Object invoke() {
        w_2 fragment = this.settingsFragment.o0;
        Preference preference = null;
        // A fragment or preference group that is not yet available leaves preference null here
        // instead of throwing, and that null is passed to Intrinsics.checkNotNull below.
        if (fragment != null) {
            PreferenceGroup screen = fragment.g;
            if (screen != null) {
                preference = screen.findPreference("skip_silence");
            }
        }
        Intrinsics.checkNotNull(preference);
        // The cast throws ClassCastException if the "skip_silence" key belongs to a preference
        // other than a SwitchPreference.
        return (SwitchPreference) preference;
    }
}
