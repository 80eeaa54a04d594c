// Stand-in for kotlinx.serialization.descriptors.SerialDescriptorImpl (renamed U3.h_2); e names, f element descriptors, j type parameters.
package U3;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;

public final class h_2 implements g_2 {
    public final String a;
    public final j_2 b;
    public final String[] e;
    public final g_2[] f;
    public final g_2[] j;

    public h_2(String name, j_2 kind, String[] names, g_2[] elements, g_2[] typeParameters) {
        a = name;
        b = kind;
        e = names;
        f = elements;
        j = typeParameters;
    }

    public String getSerialName() { return a; }
    public SerialKind getKind() { return b.a; }
    public int getElementsCount() { return e.length; }
    public String getElementName(int i) { return e[i]; }
    public int getElementIndex(String name) { int i = Arrays.asList(e).indexOf(name); return i < 0 ? -3 : i; }
    /**
     * Always empty or false here; the library returns the annotations and optional flags each
     * element was built with.
     */
    public List getElementAnnotations(int i) { return Collections.emptyList(); }
    public SerialDescriptor getElementDescriptor(int i) { return f[i]; }
    public boolean isElementOptional(int i) { return false; }
    public String toString() { return a + Arrays.toString(e); }
}
