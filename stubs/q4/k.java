// Stand-in for R8-merged static helpers (renamed q4.k): ContextCompat.checkSelfPermission, Preconditions, createListBuilder/build.
package q4;

import android.content.Context;
import android.os.Process;

public final class k {
    public static int O(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    public static void L(String message, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    public static int M(int value) {
        if (value < 0) {
            throw new IllegalArgumentException();
        }
        return value;
    }

    public static l3.c_2 U() {
        return new l3.c_2();
    }

    /**
     * Returns the builder unchanged, unlike kotlin's build, which makes the list read-only so
     * later adds throw.
     */
    public static l3.c_2 K(l3.c_2 builder) {
        return builder;
    }
}
