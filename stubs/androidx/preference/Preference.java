// Stand-in for androidx.preference.Preference (n = context).
package androidx.preference;

import android.content.Context;

public class Preference {
    public final Context n;
    public String key;

    public Preference(Context context) {
        this.n = context;
    }
}
