// Stand-in for com.google.android.material.shape.ShapeAppearanceModel (renamed U2.m_2; app.ui.shape.ShapeAppearanceModel is the same thing).
package U2;

import android.content.Context;

public class m_2 extends app.ui.shape.ShapeAppearanceModel {
    // builder(context, shapeAppearanceResId, overlayResId, defaultCornerSize): the attributes are not read.
    public static Builder a(Context context, int shapeAppearanceResId, int overlayResId, a_2 cornerSize) {
        return new Builder();
    }

    public static class Builder {
        public m_2 a() {
            return new m_2();
        }
    }
}
