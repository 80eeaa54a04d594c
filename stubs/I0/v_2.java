// Stand-in for Media3 LoadEventInfo (renamed I0.v_2).
package I0;

public class v_2 {
}
