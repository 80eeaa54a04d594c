// Stand-in for Media3's MediaCodecUtil alternative-MIME lookup (renamed app.core.FormatNames); formats here have none.
package app.core;

public final class FormatNames {
    public static String displayNameOf(n0.p_2 format) {
        return null;
    }
}
