package app.remote.model;

// A Subsonic REST API version; d is the text sent as the v parameter.
public final class ApiVersion {
    public final String d;

    public ApiVersion(int major, int minor, int patch) {
        d = major + "." + minor + "." + patch;
    }
}
