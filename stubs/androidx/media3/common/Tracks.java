// Stand-in for androidx.media3.common.Tracks (no track groups: nothing is decoded).
package androidx.media3.common;

public final class Tracks {
    public static final Tracks EMPTY = new Tracks();

    public boolean isEmpty() {
        return true;
    }
}
