// Stand-in for Media3 TrackGroupArray (renamed source.ConcatenatedSource).
package source;

import common.MediaItem;

public class ConcatenatedSource {
    public final int length;
    private final MediaItem[] groups;

    /**
     * The caller's array is kept as is, whereas TrackGroupArray copies it.
     */
    public ConcatenatedSource(MediaItem... groups) {
        this.groups = groups;
        this.length = groups.length;
    }

    public MediaItem get(int index) {
        return groups[index];
    }
}
