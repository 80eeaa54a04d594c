// Stand-in for Media3 LoudnessCodecController (renamed app.net.flow.CodecController).
package app.net.flow;

public class CodecController {
}
