// Stand-in for a Media3 build-flag holder (renamed util.Flags).
package util;

public final class Flags {
    public static int value;
}
