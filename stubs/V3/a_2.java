// Stand-in for kotlinx.serialization.encoding.CompositeDecoder (renamed V3.a_2); wraps the real one.
package V3;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;

public final class a_2 {
    public final CompositeDecoder b;

    public a_2(CompositeDecoder decoder) {
        b = decoder;
    }

    public int r(SerialDescriptor d) {
        return b.decodeElementIndex(d);
    }

    public Object h(SerialDescriptor d, int index, S3.a_2 serializer, Object previous) {
        return b.decodeNullableSerializableElement(d, index, serializer, previous);
    }

    public boolean n(SerialDescriptor d, int index) {
        return b.decodeBooleanElement(d, index);
    }

    public void y(SerialDescriptor d) {
        b.endStructure(d);
    }
}
