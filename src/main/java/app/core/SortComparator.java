/*
 * Comparator with two behaviours chosen by mode. Mode 0 ranks items by an ItemLookup score,
 * highest first. Any other mode compares by a chain of extractor functions in order and returns
 * the first non-zero result.
 */
package app.core;

import java.util.Comparator;

public final class SortComparator implements Comparator {
    public final int mode;
    public final Object keys;

    public SortComparator(int mode, Object keys) {
        this.mode = mode;
        this.keys = keys;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (mode) {
            case 0:
                ItemLookup lookup = (ItemLookup) keys;
                // The reversed subtraction puts higher scores first: a scoring 0 and b scoring 1
                // give 1, so a sorts after b.
                return lookup.matchesItem(b) - lookup.matchesItem(a);
            default:
                kotlin.jvm.functions.Function1[] extractors = (kotlin.jvm.functions.Function1[]) keys;
                for (kotlin.jvm.functions.Function1 extractor : extractors) {
                        Comparable f1 = (Comparable) extractor.invoke(a);
                        Comparable f2 = (Comparable) extractor.invoke(b);
                        // compareValues orders null before non-null values.
                        int result = kotlin.comparisons.ComparisonsKt.compareValues(f1, f2);
                        if (result != 0) {
                                return result;
                            }
                    }
                return 0;
        }
    }
}
