// Stand-in for androidx.navigation.NavBackStackEntry (renamed C1.j_2).
package C1;

import android.os.Bundle;
import androidx.navigation.NavDestination;

public final class j_2 {
    public final NavDestination destination;
    public final Bundle arguments;
    /**
     * Unlike androidx NavBackStackEntry, which has no fragment property, this stub keeps a
     * settable fragment reference.
     */
    public Object fragment;

    public j_2(NavDestination destination, Bundle arguments) {
        this.destination = destination;
        this.arguments = arguments;
    }
}
