// Stand-in for Media3 MediaCodecInfo (renamed app.core.ItemRef).
package app.core;

public class ItemRef {
    public String name;

    public boolean matches(n0.p_2 format, boolean checkPerformance) {
        return false;
    }
}
