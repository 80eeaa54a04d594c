// Stand-in for Media3 SessionToken (renamed z1.y1).
package z1;

import android.content.ComponentName;
import android.content.Context;

public final class y1 {
    public final ComponentName component;

    public y1(Context context, ComponentName component) {
        this.component = component;
    }
}
