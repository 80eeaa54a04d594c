// Stand-in for Media3 util.Consumer (renamed q0.e_2).
package q0;

public interface e_2 {
    void a(Object value);
}
