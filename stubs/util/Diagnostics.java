// Stand-in for Media3 Log / Assertions (renamed util.Diagnostics).
package util;

import android.util.Log;

public final class Diagnostics {
    public static void logError(String tag, String message, Throwable t) {
        Log.e(tag, message, t);
    }

    public static void checkArgument(boolean ok) {
        if (!ok) throw new IllegalArgumentException();
    }
}
