// Stand-in for Media3 ReorderingSeiMessageQueue.SeiConsumer (renamed r0.p_2).
package r0;

public interface p_2 {
    void c(long presentationTimeUs, q0.p_2 seiBuffer);
}
