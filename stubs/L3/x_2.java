// Stand-in for the combine(flow1, flow2, transform) inner lambda (renamed L3.x_2); M3.c_2.a applies transform to each pair.
package L3;

public final class x_2 {
    public final Object transform;

    public x_2(Object transform, n3.d_2 completion) {
        this.transform = transform;
    }
}
