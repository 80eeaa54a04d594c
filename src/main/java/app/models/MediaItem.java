package app.models;

import android.net.Uri;

/** Base of the library items (the first commit's MediaEntry); every item is addressed by its uri. */
public abstract class MediaItem extends app.model.MediaEntry {
    public final Uri uri;

    protected MediaItem(Uri uri) {
        this.uri = uri;
    }

    public final Uri getUri() {
        return this.uri;
    }

    // Data-like: equal when of one class and every field is equal (a renamed playlist is not the same value).
    @Override
    public boolean equals(Object other) {
        if (other == null || other.getClass() != getClass()) return false;
        for (Class<?> c = getClass(); c != Object.class; c = c.getSuperclass()) {
            for (java.lang.reflect.Field f : c.getDeclaredFields()) {
                try {
                    if (!java.lang.reflect.Modifier.isStatic(f.getModifiers()) && !java.util.Objects.equals(f.get(this), f.get(other))) return false;
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        return uri.hashCode();
    }
}
