/*
 * Hands out the one shared LicenseSerializer instance on each call.
 */
package app.remote.model;

public final class LicenseCompanion {

    public final S3.a_2 serializer() {
        return LicenseSerializer.INSTANCE;
    }
}
