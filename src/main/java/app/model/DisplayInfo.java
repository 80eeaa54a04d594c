package app.model;

/** Audio output format shown on the now-playing screen: sample rate, channel count and encoding. */
public final class DisplayInfo {
    public final Integer sampleRate;
    public final Integer channelCount;
    public final DisplayKinds encoding;

    public DisplayInfo(Integer sampleRate, Integer channelCount, DisplayKinds encoding) {
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.encoding = encoding;
    }
}
