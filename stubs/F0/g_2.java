// Stand-in for Media3 MediaLoadData (renamed F0.g_2).
package F0;

public class g_2 {
    public int a;
}
