// Stand-in for Media3 AudioProcessor.AudioFormat (renamed o0.b_2): a sample rate, b channel count, c encoding.
package o0;

public class b_2 {
    public int a;
    public int b;
    public int c;

    public b_2(n0.p_2 format) {
        a = format.sampleRate;
        b = format.channelCount;
        c = format.pcmEncoding;
    }
}
