// Stand-in for Media3 ListenerSet.Event (renamed q0.j_2).
package q0;

public interface j_2 {
    void b(Object listener);
}
