// Stand-in for a Media3 display-info value (renamed o0.b_2).
package o0;

public class b_2 {
    public int a;
    public int b;
    public int c;
}
