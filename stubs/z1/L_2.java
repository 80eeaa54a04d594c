// Stand-in for Media3 MediaControllerImplBase (renamed z1.L_2).
package z1;

import java.util.ArrayList;
import java.util.Collection;

public class L_2 {
    public final Collection j = new ArrayList();
    public Info n = new Info();

    public boolean E() {
        return false;
    }

    public static class Info {
        public v1_2 c = new v1_2();

        public Info g(v1_2 position) {
            Info i = new Info();
            i.c = position;
            return i;
        }
    }
}
