// Stand-in for Media3 AudioRendererEventListener.EventDispatcher (renamed events.RendererState).
package events;

import android.os.Handler;

public class RendererState {
    public Handler handler;
}
