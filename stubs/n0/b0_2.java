// Stand-in for a Media3 listener holder with a cancel flag (renamed n0.b0_2).
package n0;

import java.util.concurrent.atomic.AtomicBoolean;

public class b0_2 {
    public final AtomicBoolean p = new AtomicBoolean();
}
