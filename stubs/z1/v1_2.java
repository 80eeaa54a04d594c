// Stand-in for Media3 SessionPositionInfo (renamed z1.v1_2).
package z1;

public class v1_2 {
    public long c;
}
