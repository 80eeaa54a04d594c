/*
 * Immutable value object holding a Jellyfin server's connection settings: id, display name, url,
 * credentials, device identifier and an optional token. Equality, hashing and the text form each
 * cover all seven fields in the same order.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class JellyfinProvider {

    public final long id;
    public final String name;
    public final String url;
    public final String username;
    public final String password;
    public final String deviceIdentifier;
    /**
     * The only field that may be null. Equality treats two null tokens as equal, and hashing
     * counts a null token as 0.
     */
    public final String token;

    public JellyfinProvider(long id, String name, String url, String username, String password, String deviceIdentifier, String token) {
        // Every string except token is rejected when null. Kotlin's null check throws and names
        // the offending parameter.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(deviceIdentifier, "deviceIdentifier");
        this.id = id;
        this.name = name;
        this.url = url;
        this.username = username;
        this.password = password;
        this.deviceIdentifier = deviceIdentifier;
        this.token = token;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof JellyfinProvider)) return false;

        JellyfinProvider other = (JellyfinProvider) obj;
        // The id is compared first as the cheapest test, then each string in declaration order.
        // Intrinsics.areEqual is null-aware, which the token comparison needs.
        if (this.id != other.id) return false;
        if (!Intrinsics.areEqual(name, other.name)) return false;
        if (!Intrinsics.areEqual(url, other.url)) return false;
        if (!Intrinsics.areEqual(username, other.username)) return false;
        if (!Intrinsics.areEqual(password, other.password)) return false;
        if (!Intrinsics.areEqual(deviceIdentifier, other.deviceIdentifier)) return false;
        if (!Intrinsics.areEqual(token, other.token)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31 in the same order equals compares them, so equal
        // providers hash alike. Integer overflow simply wraps.
        int result = Long.hashCode(id);
        result = result * 31 + name.hashCode();
        result = result * 31 + url.hashCode();
        result = result * 31 + username.hashCode();
        result = result * 31 + password.hashCode();
        result = result * 31 + deviceIdentifier.hashCode();
        result = result * 31 + (token == null ? 0 : token.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Every field is printed, password and token included. A missing token appears as
        // token=null.
        StringBuilder sb = new StringBuilder("JellyfinProvider(id=").append(id)
                .append(", name=").append(name)
                .append(", url=").append(url)
                .append(", username=").append(username)
                .append(", password=").append(password)
                .append(", deviceIdentifier=").append(deviceIdentifier)
                .append(", token=").append(token)
                .append(')');
        return sb.toString();
    }
}
