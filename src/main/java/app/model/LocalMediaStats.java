/*
 * Immutable value object pairing an audio Uri with a play count. Equality, hashing and the text
 * form all use both fields.
 */
package app.model;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class LocalMediaStats {
    public final Uri audioUri;
    public final long playCount;

    public LocalMediaStats(Uri audioUri, long playCount) {
        // The Uri must not be null. playCount has no range check, so any long, negative included,
        // is accepted.
        Intrinsics.checkNotNullParameter(audioUri, "audioUri");
        this.audioUri = audioUri;
        this.playCount = playCount;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof LocalMediaStats)) return false;

        LocalMediaStats other = (LocalMediaStats) obj;
        if (!Intrinsics.areEqual(audioUri, other.audioUri)) return false;
        if (playCount != other.playCount) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Hash is 31 times the Uri hash plus the count's hash, over the same two fields that
        // equals compares.
        int result = audioUri.hashCode();
        result = result * 31 + Long.hashCode(playCount);
        return result;
    }

    @Override
    public String toString() {
        String audioUriString = audioUri.toString();
        return "LocalMediaStats(audioUri=" + audioUriString + ", playCount=" + playCount + ')';
    }
}
