/*
 * Holds a decoded license reply: a validity flag, an email and two expiry instants.
 */
package app.remote.model;

import app.serialization.InstantSerializer;
import java.time.Instant;
import kotlinx.serialization.MissingFieldException;

// Subsonic getLicense reply; LicenseSerializer decodes it. Bit 0 of seen (valid) is required.
public final class License {
    /**
     * Per-field serializers in declaration order; only the two Instant fields need one.
     */
    public static final S3.a_2[] childSerializers = {null, null, InstantSerializer.INSTANCE, InstantSerializer.INSTANCE};
    public final boolean valid;
    public final String email;
    public final Instant licenseExpires;
    public final Instant trialExpires;

    public License(int seen, boolean valid, String email, Instant licenseExpires, Instant trialExpires) {
        // With seen = 6 (binary 110) bit 0 is clear, so this throws; seen = 7 passes.
        if ((seen & 1) == 0) {
            throw new MissingFieldException("valid", LicenseSerializer.descriptor.getSerialName());
        }
        this.valid = valid;
        this.email = email;
        this.licenseExpires = licenseExpires;
        this.trialExpires = trialExpires;
    }
}
