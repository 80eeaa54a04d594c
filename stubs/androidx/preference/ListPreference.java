// Stand-in for androidx.preference.ListPreference (z() = getEntry).
package androidx.preference;

import android.content.Context;

public class ListPreference extends Preference {
    public CharSequence[] entries;
    public CharSequence[] entryValues;
    /**
     * A plain field here, while androidx's setValue also persists the value.
     */
    public String value;

    public ListPreference(Context context) {
        super(context);
    }

    public CharSequence z() {
        if (value == null || entryValues == null || entries == null) return null;
        for (int i = 0; i < entryValues.length; i++) if (value.contentEquals(entryValues[i])) return entries[i];
        return null;
    }
}
