package app.net;

/** A validation failure: the message and the string resource shown for it. */
public final class ResourceError {
    public final String message;
    public final int resId;

    public ResourceError(String message, int resId) {
        this.message = message;
        this.resId = resId;
    }
}
