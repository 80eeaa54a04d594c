/*
 * Property delegate that looks up the view with viewId each time it is read, by calling
 * findViewById on the result of S().
 */
package app.flow;

import android.view.View;

public final class ViewIdDelegate {
    public final int viewId;

    public ViewIdDelegate(int viewId) {
        this.viewId = viewId;
    }

    public View getValue(Object object, E3.d_2 property) {
        // thisRef must be an h0.z_2 or the cast throws; the lookup returns null when no view has
        // viewId.
        h0.z_2 thisRef = (h0.z_2) object;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(property, "<anonymous parameter 1>");
        return thisRef.S().findViewById(viewId);
    }
}
