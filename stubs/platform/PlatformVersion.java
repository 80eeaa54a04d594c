// Stand-in for kotlin.internal's Android SDK version probe (renamed platform.PlatformVersion); null off Android.
package platform;

public final class PlatformVersion {
    public static final Integer sdkVersion = read();

    private static Integer read() {
        try {
            Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            return value instanceof Integer && (Integer) value > 0 ? (Integer) value : null;
        } catch (Throwable e) {
            return null;
        }
    }
}
