// Stand-in for kotlinx.serialization.internal.PluginGeneratedSerialDescriptor (renamed W3.f0_2); m is addElement, e the names, h getElementDescriptor.
package W3;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public class f0_2 extends PluginGeneratedSerialDescriptor implements U3.g_2 {
    public final String[] e;
    private int n;

    public f0_2(String serialName, F_2 serializer, int elementsCount) {
        super(serialName, serializer, elementsCount);
        e = new String[elementsCount];
    }

    public final void m(String name, boolean optional) {
        addElement(name, optional);
        e[n++] = name;
    }

    public final U3.g_2 h(int index) {
        return U3.g_2.w(getElementDescriptor(index));
    }
}
