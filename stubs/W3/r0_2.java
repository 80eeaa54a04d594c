// Stand-in for kotlinx.serialization.internal.StringSerializer (renamed W3.r0_2): a the serializer, b its descriptor; new r0_2(k) hands any real KSerializer on as an S3.a_2.
package W3;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class r0_2 implements S3.a_2 {
    public static final r0_2 a = new r0_2(BuiltinSerializersKt.serializer(kotlin.jvm.internal.StringCompanionObject.INSTANCE));
    public static final U3.g_2 b = a.d();
    public final KSerializer k;

    public r0_2(KSerializer serializer) {
        k = serializer;
    }

    public SerialDescriptor getDescriptor() {
        return k.getDescriptor();
    }

    public Object deserialize(Decoder decoder) {
        return k.deserialize(decoder);
    }

    public void serialize(Encoder encoder, Object value) {
        k.serialize(encoder, value);
    }
}
