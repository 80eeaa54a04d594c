// Stand-in for Media3 CuesWithTiming (renamed n1.b_2).
package n1;

import java.util.List;

public class b_2 {
    public List a;
    public long b;
    public long c;
}
