// Stand-in for kotlinx.serialization.KSerializer (renamed S3.a_2); d() is the descriptor in its renamed form.
package S3;

import kotlinx.serialization.KSerializer;

public interface a_2 extends KSerializer<Object> {
    default U3.g_2 d() {
        return U3.g_2.w(getDescriptor());
    }
}
