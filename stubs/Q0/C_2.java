// Stand-in for Media3 SeekMap (renamed Q0.C_2).
package Q0;

public interface C_2 {
}
