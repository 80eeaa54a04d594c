// Stand-in for com.google.android.material.internal.ViewUtils (renamed J2.p_2).
package J2;

import android.content.Context;
import android.util.TypedValue;

public final class p_2 {
    // dpToPx
    public static float e(Context context, int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
