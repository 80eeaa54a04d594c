// Stand-in for Media3 TrackGroup (renamed common.MediaItem).
package common;

public class MediaItem {
}
