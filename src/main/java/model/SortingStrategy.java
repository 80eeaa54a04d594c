/*
 * Holds a sort key and a reverse flag; the constructor copies each into two fields, and equality
 * and hashing use only sortKey and flag.
 */
package model;

public final class SortingStrategy {
    public final SortKey sortKey;
    public final boolean flag;
    public final SortKey order;
    public final boolean reversed;

    public SortingStrategy(SortKey sortKey, boolean reversed) {
        this.sortKey = sortKey;
        this.order = sortKey;
        this.flag = reversed;
        this.reversed = reversed;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SortingStrategy && ((SortingStrategy) other).sortKey == sortKey && ((SortingStrategy) other).flag == flag;
    }

    @Override
    public int hashCode() {
        // For example, a reversed key hashes to its hash times 2 plus 1.
        return (sortKey == null ? 0 : sortKey.hashCode()) * 2 + (flag ? 1 : 0);
    }
}
