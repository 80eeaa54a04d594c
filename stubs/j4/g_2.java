// Stand-in for an OkHttp internal holder with a done flag v (renamed j4.g_2).
package j4;

public class g_2 {
    public boolean v;
}
