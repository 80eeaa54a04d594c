/*
 * Immutable value object holding a Subsonic server's connection settings: id, display name, url,
 * credentials and a legacy-authentication flag. Equality, hashing and the text form cover all six
 * fields in the same order.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class SubsonicProvider {

    public final long id;

    public final String name;
    public final String url;
    public final String username;
    public final String password;
    public final boolean useLegacyAuthentication;

    public SubsonicProvider(long id, String name, String url, String username, String password, boolean useLegacyAuthentication) {
        // Every string is rejected when null. Kotlin's null check throws and names the offending
        // parameter.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(password, "password");
        this.id = id;
        this.name = name;
        this.url = url;
        this.username = username;
        this.password = password;
        this.useLegacyAuthentication = useLegacyAuthentication;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;

        if (!(obj instanceof SubsonicProvider)) return false;
        // Compares the id, then each string, then the flag, stopping at the first mismatch.
        if (id != ((SubsonicProvider) obj).id) return false;
        if (!Intrinsics.areEqual(name, ((SubsonicProvider) obj).name)) return false;
        if (!Intrinsics.areEqual(url, ((SubsonicProvider) obj).url)) return false;
        if (!Intrinsics.areEqual(username, ((SubsonicProvider) obj).username)) return false;
        if (!Intrinsics.areEqual(password, ((SubsonicProvider) obj).password)) return false;
        return useLegacyAuthentication == ((SubsonicProvider) obj).useLegacyAuthentication;
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31 in the same order equals compares them. Integer
        // overflow simply wraps.
        int result = Long.hashCode(id);
        result = 31 * result + name.hashCode();
        result = 31 * result + url.hashCode();
        result = 31 * result + username.hashCode();
        result = 31 * result + password.hashCode();
        result = 31 * result + Boolean.hashCode(useLegacyAuthentication);
        return result;
    }

    @Override
    public String toString() {
        // Every field is printed, including the password.
        StringBuilder sb = new StringBuilder("SubsonicProvider(id=").append(id)
                .append(", name=").append(name)
                .append(", url=").append(url)
                .append(", username=").append(username)
                .append(", password=").append(password)
                .append(", useLegacyAuthentication=").append(useLegacyAuthentication)
                .append(')');
        return sb.toString();
    }
}
