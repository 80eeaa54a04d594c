package app.model;

/** A string resource with optional format arguments. */
public final class TextResource {
    public final int resId;
    public final Object[] args;

    public TextResource(int resId, Object[] args) {
        this.resId = resId;
        this.args = args;
    }
}
