// Stand-in for kotlinx.serialization.descriptors.ContextDescriptor (renamed U3.b_2); also wraps any real descriptor.
package U3;

import java.util.List;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;

public final class b_2 implements g_2 {
    public final SerialDescriptor a;
    public final Object b;

    public b_2(SerialDescriptor original, Object kClass) {
        a = original;
        b = kClass;
    }

    /**
     * Gives the wrapped name unchanged; the library's ContextDescriptor appends the class name in
     * angle brackets.
     */
    public String getSerialName() { return a.getSerialName(); }
    public SerialKind getKind() { return a.getKind(); }
    public boolean isNullable() { return a.isNullable(); }
    public int getElementsCount() { return a.getElementsCount(); }
    public String getElementName(int i) { return a.getElementName(i); }
    public int getElementIndex(String name) { return a.getElementIndex(name); }
    public List getElementAnnotations(int i) { return a.getElementAnnotations(i); }
    public SerialDescriptor getElementDescriptor(int i) { return a.getElementDescriptor(i); }
    public boolean isElementOptional(int i) { return a.isElementOptional(i); }
    public String toString() { return a.toString(); }
}
