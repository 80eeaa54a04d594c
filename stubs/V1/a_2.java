// Stand-in for merged top-level functions (renamed V1.a_2): f is buildSerialDescriptor.
package V1;

public final class a_2 {
    public static U3.h_2 f(String serialName, U3.j_2 kind, U3.g_2[] typeParameters, kotlin.jvm.functions.Function1 builderAction) {
        U3.a_2 builder = new U3.a_2();
        builderAction.invoke(builder);
        return new U3.h_2(serialName, kind, builder.b.toArray(new String[0]), builder.c.toArray(new U3.g_2[0]), typeParameters);
    }
}
