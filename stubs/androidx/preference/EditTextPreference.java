// Stand-in for androidx.preference.EditTextPreference (g0 = text).
package androidx.preference;

import android.content.Context;

public class EditTextPreference extends Preference {
    /**
     * A bare field: unlike setText, setting it persists nothing.
     */
    public String g0;

    public EditTextPreference(Context context) {
        super(context);
    }
}
