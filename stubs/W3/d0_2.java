// Stand-in for kotlinx.serialization.internal.PluginHelpers (renamed W3.d0_2); e is hashCodeImpl.
package W3;

import java.util.Arrays;

/**
 * Hashes element names, not the element descriptors' serial names and kinds as the library does.
 */
public final class d0_2 {
    public static int e(U3.g_2 descriptor, U3.g_2[] typeParameters) {
        int result = descriptor.d().hashCode() * 31 + Arrays.hashCode(typeParameters);
        for (int i = 0; i < descriptor.l(); i++) {
            result = 31 * result + descriptor.a(i).hashCode();
        }
        return result;
    }
}
