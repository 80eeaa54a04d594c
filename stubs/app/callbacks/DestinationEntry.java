// Stand-in for androidx.navigation.NavBackStackEntry (renamed app.callbacks.DestinationEntry).
package app.callbacks;

import android.content.Context;
import android.os.Bundle;
import androidx.lifecycle.Lifecycle;

public class DestinationEntry {
    public final Context context;
    public final Destination destination;
    public final Bundle arguments;
    public final Lifecycle.State hostLifecycleState;
    public final EntryOwner owner;
    public final String id;

    public DestinationEntry(Context context, Destination destination, Bundle arguments, Lifecycle.State hostLifecycleState,
            EntryOwner owner, String id, Bundle savedState) {
        this.context = context;
        this.destination = destination;
        this.arguments = arguments;
        this.hostLifecycleState = hostLifecycleState;
        this.owner = owner;
        // savedState is dropped here, while NavBackStackEntry keeps it to restore state.
        this.id = id;
    }
}
