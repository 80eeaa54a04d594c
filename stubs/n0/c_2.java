// Stand-in for Media3 AudioAttributes (renamed n0.c_2).
package n0;

public class c_2 {
}
