// Stand-in for com.google.android.material.shape.AbsoluteCornerSize (renamed U2.a_2).
package U2;

public class a_2 {
    public final float a;

    public a_2(int size) {
        this.a = size;
    }
}
