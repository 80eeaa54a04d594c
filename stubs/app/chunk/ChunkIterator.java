// Stand-in for Media3 MediaChunkIterator (renamed app.chunk.ChunkIterator).
package app.chunk;

public interface ChunkIterator {
    boolean isEnded();

    boolean next();

    long getStartTime();

    long getEndTime();
}
