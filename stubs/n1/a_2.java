// Stand-in for Media3 CueEncoder and an okio Path helper merged by R8 (renamed n1.a_2).
package n1;

import java.util.List;

public final class a_2 {
    public static byte[] E(List cues, long durationUs) {
        return new byte[0];
    }

    public static v4.x_2 G(String path) {
        return new v4.x_2(path);
    }
}
