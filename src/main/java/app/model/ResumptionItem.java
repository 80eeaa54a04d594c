/*
 * Immutable value object holding a media id together with a playlist index and the id stored as
 * resumptionPlaylistId. Equality and hashing use all three fields.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class ResumptionItem {

    public final long playlistIndex;
    public final long resumptionPlaylistId;
    public final String mediaId;

    public ResumptionItem(long playlistIndex, long resumptionPlaylistId, String mediaId) {
        // Only mediaId is null-checked. The two longs have no range checks, so any index or id is
        // accepted.
        Intrinsics.checkNotNullParameter(mediaId, "mediaId");
        this.playlistIndex = playlistIndex;
        this.resumptionPlaylistId = resumptionPlaylistId;
        this.mediaId = mediaId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;

        if (!(obj instanceof ResumptionItem)) return false;
        if (playlistIndex != ((ResumptionItem) obj).playlistIndex) return false;
        if (resumptionPlaylistId != ((ResumptionItem) obj).resumptionPlaylistId) return false;
        if (!Intrinsics.areEqual(mediaId, ((ResumptionItem) obj).mediaId)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the fields in the same order equals compares them: index, playlist id, then media
        // id.
        int result = Long.hashCode(playlistIndex);
        result = result * 31 + Long.hashCode(resumptionPlaylistId);
        result = result * 31 + mediaId.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Produces text such as ResumptionItem(playlistIndex=0, resumptionPlaylistId=5,
        // mediaId=abc).
        String str = "ResumptionItem(playlistIndex=";
        str = str + playlistIndex;
        str = str + ", resumptionPlaylistId=";
        str = str + resumptionPlaylistId;
        str = str + ", mediaId=";
        str = str + mediaId;
        return str + ")";
    }
}
