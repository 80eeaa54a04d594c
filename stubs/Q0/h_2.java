// Stand-in for a Media3 extractor seek-timestamp converter (renamed Q0.h_2).
package Q0;

public interface h_2 {
    long d(long timeUs);
}
