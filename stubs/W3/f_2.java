// Stand-in for kotlinx.serialization.internal.BooleanSerializer (renamed W3.f_2).
package W3;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class f_2 {
    public static final S3.a_2 a = new r0_2(BuiltinSerializersKt.serializer(kotlin.jvm.internal.BooleanCompanionObject.INSTANCE));
}
