// Stand-in for com.google.android.material.animation.AnimationUtils (renamed s2.a_2).
package s2;

public final class a_2 {
    // lerp
    public static int c(int start, float fraction, int end) {
        return start + Math.round(fraction * (end - start));
    }
}
