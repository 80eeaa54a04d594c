// Stand-in for a Media3 extractor callback interface (renamed O0.A_2).
package O0;

public interface A_2 {
    void a();

    void c();
}
