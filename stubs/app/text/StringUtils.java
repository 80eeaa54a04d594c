// Stand-in for an R8-outlined kotlin hashCode helper (renamed app.text.StringUtils).
package app.text;

public final class StringUtils {
    public static int hash(int seed, int multiplier, String value) {
        return seed * multiplier + (value == null ? 0 : value.hashCode());
    }
}
