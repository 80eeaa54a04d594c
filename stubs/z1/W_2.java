// Stand-in for the Media3 session's set-custom-layout controller task (renamed z1.W_2).
package z1;

public final class W_2 {
    public final int a;
    public final d3.Q_2 b;

    public W_2(int kind, d3.Q_2 layout) {
        a = kind;
        b = layout;
    }
}
