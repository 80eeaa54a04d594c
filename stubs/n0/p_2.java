// Stand-in for Media3 Format (renamed n0.p_2).
package n0;

public class p_2 {
    public String m;
    public String n;
}
