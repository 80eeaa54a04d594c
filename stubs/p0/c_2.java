// Stand-in for Media3 text CueGroup (renamed p0.c_2).
package p0;

public class c_2 {
}
