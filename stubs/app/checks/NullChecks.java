// Stand-in for kotlin.jvm.internal.Intrinsics (renamed app.checks.NullChecks; same as checks.NullChecks).
package app.checks;

public final class NullChecks extends checks.NullChecks {
    public static void checkParameterNotNull(Object value, String paramName) {
        checkNotNullParameter(value, paramName);
    }
}
