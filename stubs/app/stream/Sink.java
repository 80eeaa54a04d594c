// Stand-in for Media3 SampleStream (renamed app.stream.Sink).
package app.stream;

import app.decoder.DecoderBuffer;
import app.format.FormatHolder;
import java.io.IOException;

public interface Sink {
    boolean isReady();

    void checkError() throws IOException;

    int readData(FormatHolder formatHolder, DecoderBuffer buffer, int readFlags);

    int skipData(long positionUs);
}
