/*
 * Appends one path segment to a Uri, passing a null base through.
 */
package app.util;

import android.net.Uri;

public final class StringUtils {
    public static Uri appendPath(Uri base, String segment) {
        return base == null ? null : Uri.withAppendedPath(base, segment);
    }
}
