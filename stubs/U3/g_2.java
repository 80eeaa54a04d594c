// Stand-in for kotlinx.serialization.descriptors.SerialDescriptor (renamed U3.g_2).
package U3;

import java.util.List;
import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Each i() call wraps the kind anew, unlike the library's single kind object, so compare kinds
 * with equals.
 */
public interface g_2 extends SerialDescriptor {
    default String a(int index) {
        return getElementName(index);
    }

    default String d() {
        return getSerialName();
    }

    default List g(int index) {
        return getElementAnnotations(index);
    }

    default Object i() {
        return new j_2(getKind());
    }

    default int l() {
        return getElementsCount();
    }

    static g_2 w(SerialDescriptor d) {
        return d instanceof g_2 ? (g_2) d : new b_2(d, null);
    }
}
