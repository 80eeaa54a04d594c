// Stand-in for kotlinx.serialization.descriptors.SerialKind (renamed U3.j_2); a is the real kind.
package U3;

import kotlinx.serialization.descriptors.SerialKind;

public class j_2 {
    public static final j_2 b = new j_2(SerialKind.CONTEXTUAL.INSTANCE);
    public static final j_2 c = new j_2(SerialKind.ENUM.INSTANCE);
    public final SerialKind a;

    public j_2(SerialKind kind) {
        a = kind;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof j_2 && ((j_2) other).a.equals(a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }
}
