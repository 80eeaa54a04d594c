// Stand-in for Media3 LibraryResult (renamed z1.s_2); d is ofItemList.
package z1;

import java.util.List;

public final class s_2 {
    public final int resultCode;
    public final Object value;
    public final Z_2 params;

    public s_2(int resultCode, Object value, Z_2 params) {
        this.resultCode = resultCode;
        this.value = value;
        this.params = params;
    }

    public static s_2 d(List items, Z_2 params) {
        return new s_2(0, d3.Q_2.k(items), params);
    }
}
