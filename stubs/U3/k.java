// Stand-in for kotlinx.serialization.descriptors.StructureKind (renamed U3.k); e is OBJECT.
package U3;

import kotlinx.serialization.descriptors.StructureKind;

public final class k extends j_2 {
    public static final k e = new k();

    private k() {
        super(StructureKind.OBJECT.INSTANCE);
    }
}
