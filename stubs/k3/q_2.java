// Stand-in for kotlin.collections.EmptyList (renamed k3.q_2); n is the instance.
package k3;

import java.util.List;

public final class q_2 {
    public static final List n = kotlin.collections.CollectionsKt.emptyList();
}
