// Stand-in for kotlinx.coroutines.Dispatchers (renamed I3.K_2); a = Default, unused by its only caller.
package I3;

public final class K_2 {
    public static Q3.e_2 a;
}
