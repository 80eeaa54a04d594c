// Stand-in for Media3 ExtractorOutput (renamed Q0.q_2).
package Q0;

public interface q_2 {
    I_2 o(int id, int type);

    void m();

    void B(C_2 seekMap);
}
