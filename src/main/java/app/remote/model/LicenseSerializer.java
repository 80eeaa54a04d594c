/*
 * Reads and writes License values with one shared instance and one static descriptor that lists
 * four elements at indices 0 to 3. Method a loops over the element indices until -1 and records
 * each element read in a bitmask passed to the License constructor. Method b writes valid every
 * time and the other three elements only when their condition holds. Method c lists the
 * per-element serializers, and the static block, a, b, c and License.childSerializers must all
 * keep the same index order.
 */
package app.remote.model;

import java.time.Instant;

public final class LicenseSerializer implements W3.F_2 {
    public static final LicenseSerializer INSTANCE;

    public static final W3.f0_2 descriptor;

    static {
        // The instance is created before the descriptor so that it can be passed to the
        // descriptor's constructor, and INSTANCE is the only instance this class makes.
        LicenseSerializer licenseSerializer = new LicenseSerializer();
        INSTANCE = licenseSerializer;

        W3.f0_2 pluginGeneratedSerialDescriptor = new W3.f0_2("org.raltero.twelve.datasources.subsonic.models.License", licenseSerializer, 4);
        // Element names go in index order 0 to 3, matching the indices handled in a and written in
        // b. The flag is false only for valid, the one element that b writes without a condition.
        pluginGeneratedSerialDescriptor.m("valid", false);
        pluginGeneratedSerialDescriptor.m("email", true);
        pluginGeneratedSerialDescriptor.m("licenseExpires", true);
        pluginGeneratedSerialDescriptor.m("trialExpires", true);
        
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Object a(V3.b_2 decoder) {
        W3.f0_2 serialDescriptor = descriptor;
        
        V3.a_2 beginStructure = decoder.a(serialDescriptor);
        
        S3.a_2[] childSerializers = License.childSerializers;
        
        // Bit n is set once element n has been read
        int seenFields = 0;
        Instant licenseExpires = null;
        Instant trialExpires = null;
        String email = null;
        boolean valid = false;
        boolean reading = true;
        
        // Read elements until the decoder reports the end of the structure (-1)
        while (reading) {
            int decodeElementIndex = beginStructure.r(serialDescriptor);
            if (decodeElementIndex == -1) {
                reading = false;
            } else {
                // Any index outside 0 to 3 throws S3.k carrying that index. Example: input holding
                // only valid and trialExpires ends with seenFields = 1 | 8 = 9, and email and
                // licenseExpires stay null.
                if (decodeElementIndex != 0) {
                    if (decodeElementIndex != 1) {
                        if (decodeElementIndex != 2) {
                            if (decodeElementIndex == 3) {
                                trialExpires = (Instant) beginStructure.h(serialDescriptor, 3, childSerializers[3], trialExpires);
                                seenFields |= 8;
                            } else {
                                throw new S3.k(decodeElementIndex);
                            }
                        } else {
                            licenseExpires = (Instant) beginStructure.h(serialDescriptor, 2, childSerializers[2], licenseExpires);
                            seenFields |= 4;
                        }
                    } else {
                        email = (String) beginStructure.h(serialDescriptor, 1, W3.r0_2.a, email);
                        seenFields |= 2;
                    }
                } else {
                    valid = beginStructure.n(serialDescriptor, 0);
                    seenFields |= 1;
                }
            }
        }
        
        // Called once after the loop ends, before the License is built from the collected values
        // and the mask.
        beginStructure.y(serialDescriptor);
        return new License(seenFields, valid, email, licenseExpires, trialExpires);
    }

    @Override
    public final void b(Y3.p_2 encoder, Object value) {
        License license = (License) value;
        // The cast comes first, so a value that is not a License fails with ClassCastException,
        // while a null value passes the cast and is rejected here.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(license, "value");

        W3.f0_2 serialDescriptor = descriptor;
        Y3.p_2 beginStructure = encoder.a(serialDescriptor);
        
        // valid has no condition around it, so it is written on every call.
        beginStructure.c(serialDescriptor, 0, license.valid);
        
        // Nullable elements are written only when defaults are encoded or the value is set
        if (beginStructure.v(serialDescriptor) || license.email != null) {
            beginStructure.o(serialDescriptor, 1, W3.r0_2.a, license.email);
        }
        
        if (beginStructure.v(serialDescriptor) || license.licenseExpires != null) {
            beginStructure.o(serialDescriptor, 2, License.childSerializers[2], license.licenseExpires);
        }
        
        if (beginStructure.v(serialDescriptor) || license.trialExpires != null) {
            beginStructure.o(serialDescriptor, 3, License.childSerializers[3], license.trialExpires);
        }
        
        beginStructure.u(serialDescriptor);
    }

    @Override
    public final S3.a_2[] c() {
        // Entries follow element order 0 to 3. Elements 1 to 3 are each passed through L, while
        // element 0 uses W3.f_2.a as it is.
        S3.a_2[] serializers = License.childSerializers;
        S3.a_2 booleanSerializer = W3.f_2.a;
        S3.a_2 nullableEmail = android.support.v4.media.session.b_2.L(W3.r0_2.a);
        S3.a_2 nullableLicenseExpires = android.support.v4.media.session.b_2.L(serializers[2]);
        S3.a_2 nullableTrialExpires = android.support.v4.media.session.b_2.L(serializers[3]);
        
        return new S3.a_2[]{booleanSerializer, nullableEmail, nullableLicenseExpires, nullableTrialExpires};
    }

    @Override
    public final U3.g_2 d() {
        // Returns the same static descriptor that the class initializer builds once and that a and
        // b both use.
        return descriptor;
    }
}
