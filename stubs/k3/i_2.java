// Stand-in for kotlin.collections.CollectionsKt.random (renamed k3.i_2), over the app's own Random.
package k3;

import app.random.AbstractRandom;
import java.util.Collection;
import java.util.NoSuchElementException;
import kotlin.collections.CollectionsKt;

public final class i_2 {
    public static Object Z0(Collection items, AbstractRandom random) {
        if (items.isEmpty()) {
            throw new NoSuchElementException("Collection is empty.");
        }
        return CollectionsKt.elementAt(items, random.nextInt(items.size()));
    }
}
