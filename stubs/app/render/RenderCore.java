// Stand-in for the visualizer library's render core: the surface and its renderers (renamed app.render.RenderCore).
package app.render;

import android.view.SurfaceView;

public final class RenderCore {
    public final int size;
    public final SurfaceView surface;
    public final SubRenderer[] renderers;

    public RenderCore(int size, SurfaceView surface, SubRenderer[] renderers) {
        this.size = size;
        this.surface = surface;
        this.renderers = renderers;
    }
}
