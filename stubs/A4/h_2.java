// Stand-in for media3's SEI reader (renamed A4.h_2); o holds its track outputs.
package A4;

public class h_2 {
    public Object[] o;
}
