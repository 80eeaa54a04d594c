// Stand-in for kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder (renamed U3.a_2); a is element(...).
package U3;

import java.util.ArrayList;

public final class a_2 {
    public final ArrayList<String> b = new ArrayList<>();
    public final ArrayList<g_2> c = new ArrayList<>();

    public static void a(a_2 builder, String name, g_2 descriptor) {
        builder.b.add(name);
        builder.c.add(descriptor);
    }
}
