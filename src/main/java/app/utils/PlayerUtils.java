/*
 * True only if each check returns 0, stopping at the first other result; an empty array gives
 * true.
 */
package app.utils;

import android.content.Context;

public final class PlayerUtils {
    public static boolean hasAllPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (q4.k.O(context, permission) != 0) {
                return false;
            }
        }
        return true;
    }
}
