// Stand-in for kotlinx.serialization.internal.GeneratedSerializer (renamed W3.F_2): a deserialize, b serialize, c childSerializers, d descriptor; the real methods hand on to them.
package W3;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;

public interface F_2 extends S3.a_2, GeneratedSerializer<Object> {
    Object a(V3.b_2 decoder);

    void b(Y3.p_2 encoder, Object value);

    S3.a_2[] c();

    U3.g_2 d();

    default Object deserialize(Decoder decoder) {
        return a(new V3.b_2(decoder));
    }

    default void serialize(Encoder encoder, Object value) {
        b(new Y3.p_2(encoder, null), value);
    }

    default KSerializer<?>[] childSerializers() {
        return c();
    }

    default SerialDescriptor getDescriptor() {
        return d();
    }
}
