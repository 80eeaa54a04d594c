// Stand-in for kotlinx.serialization.json.internal JsonNamesMap helpers (renamed Y3.k); k checks the naming strategy, which the stand-in Json never sets.
package Y3;

public final class k {
    public static void k(U3.g_2 descriptor, X3.c_2 json) {
    }
}
