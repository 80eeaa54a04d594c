// Stand-in for a Media3 MediaControllerImplBase task (renamed z1.X_2).
package z1;

public interface X_2 {
    void i(L_2 controller);
}
