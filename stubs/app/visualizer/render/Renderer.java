// Stand-in for the visualizer library's render worker as TaskDispatcher names it (same as app.render.FadeHolder).
package app.visualizer.render;

import android.os.Handler;
import java.util.concurrent.atomic.AtomicInteger;

public final class Renderer extends app.render.FadeHolder {
    public final AtomicInteger state = status;

    public Handler getHandler() {
        return handler();
    }
}
