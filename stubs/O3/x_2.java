// Stand-in for kotlinx.coroutines.internal.ThreadState (renamed O3.x_2).
package O3;

public final class x_2 {
    public final n3.j_2 a;
    public final Object[] b;
    public final u_2[] c;
    public int d;

    public x_2(n3.j_2 context, int n) {
        this.a = context;
        this.b = new Object[n];
        this.c = new u_2[n];
    }
}
