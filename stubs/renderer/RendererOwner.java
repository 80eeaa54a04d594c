// Stand-in for Media3 MediaCodecAudioRenderer (renamed renderer.RendererOwner).
package renderer;

import events.RendererState;

public class RendererOwner {
    public RendererState eventDispatcher = new RendererState();
}
