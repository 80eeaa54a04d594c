// Stand-in for a child Media3 MediaPeriod (renamed loader.ChildPeriod).
package loader;

import source.ConcatenatedSource;
import source.PreparedSource;

public class ChildPeriod implements PreparedSource {
    public ConcatenatedSource trackGroups = new ConcatenatedSource();

    public void ensurePrepared() {
    }
}
