// Stand-in for Media3 Util.SDK_INT (renamed app.system.SystemInfo).
package app.system;

public final class SystemInfo {
    public static int sdkInt = android.os.Build.VERSION.SDK_INT;
}
