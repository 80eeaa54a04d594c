// Stand-in for com.google.android.material.shape.ShapeAppearanceModel (renamed app.ui.shape.ShapeAppearanceModel; U2.m_2 extends it).
package app.ui.shape;

public class ShapeAppearanceModel {
}
