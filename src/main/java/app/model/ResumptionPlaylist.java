/*
 * Immutable value object holding an id, a start index and a start position in milliseconds.
 * Equality and hashing use all three fields.
 */
package app.model;

public final class ResumptionPlaylist {

    public final long id;

    /**
     * The only int field; the other two are long.
     */
    public final int startIndex;
    public final long startPositionMs;

    /**
     * Arguments come as startIndex, id, startPositionMs, unlike the field order. Passing id first
     * compiles only after narrowing it to an int.
     */
    public ResumptionPlaylist(int startIndex, long id, long startPositionMs) {
        this.id = id;
        this.startIndex = startIndex;
        this.startPositionMs = startPositionMs;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;

        if (!(obj instanceof ResumptionPlaylist)) return false;
        if (id != ((ResumptionPlaylist) obj).id) return false;
        if (startIndex != ((ResumptionPlaylist) obj).startIndex) return false;
        return startPositionMs == ((ResumptionPlaylist) obj).startPositionMs;
    }

    @Override
    public int hashCode() {
        // Folds id, startIndex and startPositionMs with multiplier 31, in the same order equals
        // uses.
        int result = Long.hashCode(id);
        result = 31 * result + Integer.hashCode(startIndex);
        result = 31 * result + Long.hashCode(startPositionMs);
        return result;
    }

    @Override
    public String toString() {
        String str = "ResumptionPlaylist(id=";
        str = str + id;
        str = str + ", startIndex=";
        str = str + startIndex;
        str = str + ", startPositionMs=";
        str = str + startPositionMs;
        return str + ")";
    }
}
