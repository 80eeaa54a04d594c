// Stand-in for Media3 SubtitleExtractor (renamed n1.i_2).
package n1;

import java.util.ArrayList;

public class i_2 {
    public final ArrayList c = new ArrayList();
    public long j = -9223372036854775807L;

    public void c(h_2 sample) {
    }
}
