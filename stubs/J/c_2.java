// Stand-in for androidx.core.graphics.Insets (renamed J.c_2: a left, b top, c right, d bottom).
package J;

public final class c_2 {
    public final int a;
    public final int b;
    public final int c;
    public final int d;

    public c_2(int left, int top, int right, int bottom) {
        this.a = left;
        this.b = top;
        this.c = right;
        this.d = bottom;
    }
}
