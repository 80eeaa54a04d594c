/*
 * Value key made of a name and two flags. Equality compares the name with TextUtils.equals, which
 * treats two nulls as equal, and compares both booleans. hashCode mixes the same three fields, so
 * equal keys hash alike.
 */
package app.core;

import android.text.TextUtils;

import app.text.StringUtils;

public final class NameFlagsKey {
    public final String name;
    public final boolean highlighted;
    public final boolean pinned;

    public NameFlagsKey(String name, boolean highlighted, boolean pinned) {
        this.name = name;
        this.highlighted = highlighted;
        this.pinned = pinned;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal;
        if (this == obj) {
            return true;
        }
        if (obj == null || obj.getClass() != NameFlagsKey.class) {
            return false;
        }
        NameFlagsKey key = (NameFlagsKey) obj;
        equal = false;
        if (TextUtils.equals(name, key.name)
                && highlighted == key.highlighted
                && pinned == key.pinned) {
            equal = true;
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        int itemHash = StringUtils.hash(31, 31, this.name);
        // Uses 1231 for true and 1237 for false, as Boolean.hashCode does, and multiplies by 31 at
        // each step.
        return (((itemHash + (this.highlighted ? 1231 : 1237)) * 31) + (this.pinned ? 1231 : 1237));
    }

}
