// Stand-in for androidx.preference.PreferenceManager (renamed G1.w_2; g = the preference screen).
package G1;

import androidx.preference.PreferenceGroup;

public final class w_2 {
    public PreferenceGroup g;
}
