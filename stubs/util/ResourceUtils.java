// Stand-in for OkHttp's internal UTC time zone holder (renamed util.ResourceUtils).
package util;

import java.util.TimeZone;

public final class ResourceUtils {
    public static final TimeZone timeZone = TimeZone.getTimeZone("GMT");
}
