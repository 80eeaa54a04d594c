// Stand-in for kotlin.collections.CollectionsKt__IterablesKt (renamed k3.k).
package k3;

public final class k {
    public static int G0(Iterable items, int fallback) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, fallback);
    }
}
