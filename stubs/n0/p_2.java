// Stand-in for Media3 Format (renamed n0.p_2): m is containerMimeType, n sampleMimeType.
package n0;

public class p_2 {
    public String m;
    public String n;
    public int sampleRate;
    public int channelCount;
    public int pcmEncoding;

    public p_2(String sampleMimeType, int sampleRate, int channelCount, int pcmEncoding) {
        this.n = sampleMimeType;
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.pcmEncoding = pcmEncoding;
    }
}
