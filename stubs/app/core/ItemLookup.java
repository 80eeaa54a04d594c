// Stand-in for Media3 MediaCodecUtil.ScoreProvider (renamed app.core.ItemLookup).
package app.core;

public interface ItemLookup {
    int matchesItem(Object item);
}
