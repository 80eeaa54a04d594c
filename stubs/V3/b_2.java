// Stand-in for kotlinx.serialization.encoding.Decoder (renamed V3.b_2); wraps the real decoder, a is beginStructure.
package V3;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

public final class b_2 {
    public final Decoder b;

    public b_2(Decoder decoder) {
        b = decoder;
    }

    public a_2 a(SerialDescriptor descriptor) {
        return new a_2(b.beginStructure(descriptor));
    }
}
