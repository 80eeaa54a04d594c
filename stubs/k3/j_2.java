// Stand-in for kotlin.collections.CollectionsKt (shuffled, renamed k3.j_2).
package k3;

import app.random.AbstractRandom;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class j_2 {
    public static List E0(Iterable items, AbstractRandom random) {
        List list = CollectionsKt.toMutableList(items);
        for (int i = list.size() - 1; i >= 1; i--) {
            int j = random.nextInt(i + 1);
            list.set(j, list.set(i, list.get(j)));
        }
        return list;
    }
}
