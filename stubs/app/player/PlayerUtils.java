// Stand-in for androidx.core bundleOf (renamed app.player.PlayerUtils.toBundle).
package app.player;

import android.os.Bundle;
import android.os.Parcelable;
import java.io.Serializable;

public final class PlayerUtils {
    public static Bundle toBundle(kotlin.Pair... pairs) {
        Bundle b = new Bundle(pairs.length);
        for (kotlin.Pair p : pairs) {
            String k = (String) p.getFirst();
            Object v = p.getSecond();
            // Double, Float, arrays and other Serializable values go through putSerializable here,
            // whereas bundleOf uses typed putters such as putDouble.
            if (v == null) b.putString(k, null);
            else if (v instanceof String) b.putString(k, (String) v);
            else if (v instanceof Boolean) b.putBoolean(k, (Boolean) v);
            else if (v instanceof Integer) b.putInt(k, (Integer) v);
            else if (v instanceof Long) b.putLong(k, (Long) v);
            else if (v instanceof Parcelable) b.putParcelable(k, (Parcelable) v);
            else if (v instanceof Serializable) b.putSerializable(k, (Serializable) v);
            else throw new IllegalArgumentException("Illegal value type " + v.getClass().getCanonicalName() + " for key \"" + k + "\"");
        }
        return b;
    }
}
