/*
 * Immutable value object for a playlist with a numeric id, a name and a creation value. Equality
 * and hashing cover all three fields.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class Playlist {

    public final long id;

    public final String name;
    public final long createdAt;

    /**
     * Arguments come as id, createdAt, name, while fields and toString use id, name, createdAt.
     * Swapping the two long arguments still compiles.
     */
    public Playlist(long id, long createdAt, String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
        this.createdAt = createdAt;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;

        if (!(obj instanceof Playlist)) return false;
        if (id != ((Playlist) obj).id) return false;
        if (!Intrinsics.areEqual(name, ((Playlist) obj).name)) return false;
        return createdAt == ((Playlist) obj).createdAt;
    }

    @Override
    public int hashCode() {
        int result = Long.hashCode(id);
        result = 31 * result + name.hashCode();
        result = 31 * result + Long.hashCode(createdAt);
        return result;
    }

    @Override
    public String toString() {
        // Produces text such as Playlist(id=3, name=Mix, createdAt=0).
        String str = "Playlist(id=";
        str = str + id;
        str = str + ", name=";
        str = str + name;
        str = str + ", createdAt=";
        str = str + createdAt;
        return str + ")";
    }
}
