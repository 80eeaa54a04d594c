// Stand-in for kotlinx.serialization.json.internal.StreamingJsonEncoder (renamed Y3.p_2); wraps the real Encoder and, after a(), its CompositeEncoder.
package Y3;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;

public final class p_2 {
    public final Encoder b;
    public final CompositeEncoder d;

    public p_2(Encoder encoder, CompositeEncoder composite) {
        b = encoder;
        d = composite;
    }

    public p_2 a(SerialDescriptor desc) {
        return new p_2(b, b.beginStructure(desc));
    }

    public void c(SerialDescriptor desc, int index, boolean value) {
        d.encodeBooleanElement(desc, index, value);
    }

    public boolean v(SerialDescriptor desc) {
        return d.shouldEncodeElementDefault(desc, 0);
    }

    public void o(SerialDescriptor desc, int index, S3.a_2 serializer, Object value) {
        d.encodeNullableSerializableElement(desc, index, serializer, value);
    }

    public void u(SerialDescriptor desc) {
        d.endStructure(desc);
    }
}
