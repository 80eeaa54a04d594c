// Stand-in for androidx.preference.SwitchPreference.
package androidx.preference;

import android.content.Context;

/**
 * Lacks the checked state of androidx's TwoStatePreference.
 */
public class SwitchPreference extends Preference {
    public SwitchPreference(Context context) {
        super(context);
    }
}
