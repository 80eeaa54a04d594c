// Stand-in for kotlinx.serialization.descriptors.PolymorphicKind (renamed U3.c_2); b is OPEN.
package U3;

import kotlinx.serialization.descriptors.PolymorphicKind;

public final class c_2 extends j_2 {
    public static final c_2 b = new c_2();

    private c_2() {
        super(PolymorphicKind.OPEN.INSTANCE);
    }
}
