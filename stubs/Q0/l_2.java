// Stand-in for Media3 ExtractorInput (renamed Q0.l_2).
package Q0;

public interface l_2 {
}
