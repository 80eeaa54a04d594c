// Stand-in for the EventDispatcher's posted runnable (renamed renderer.DispatchTask).
package renderer;

import events.RendererState;

public class DispatchTask implements Runnable {
    public final RendererState dispatcher;
    public final Exception error;
    public final int kind;

    public DispatchTask(RendererState dispatcher, Exception error, int kind) {
        this.dispatcher = dispatcher;
        this.error = error;
        this.kind = kind;
    }

    /**
     * Empty, unlike Media3's posted event, which notifies the listener when it runs.
     */
    public void run() {
    }
}
