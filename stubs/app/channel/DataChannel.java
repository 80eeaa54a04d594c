// Stand-in for Media3 RtpDataChannel (renamed app.channel.DataChannel).
package app.channel;

import app.source.SourceSpec;
import java.io.Closeable;
import java.io.IOException;

public interface DataChannel extends Closeable {
    long open(SourceSpec spec) throws IOException;

    int getPort();
}
