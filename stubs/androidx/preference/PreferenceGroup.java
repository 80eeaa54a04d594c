// Stand-in for androidx.preference.PreferenceGroup.
package androidx.preference;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

public class PreferenceGroup extends Preference {
    public final List<Preference> preferences = new ArrayList<>();

    public PreferenceGroup(Context context) {
        super(context);
    }

    @SuppressWarnings("unchecked")
    public <T extends Preference> T findPreference(CharSequence key) {
        // A null key fails here with a NullPointerException, while androidx throws
        // IllegalArgumentException.
        if (key.toString().equals(this.key)) return (T) this;
        for (Preference p : preferences) {
            if (key.toString().equals(p.key)) return (T) p;
            if (p instanceof PreferenceGroup) {
                Preference found = ((PreferenceGroup) p).findPreference(key);
                if (found != null) return (T) found;
            }
        }
        return null;
    }
}
