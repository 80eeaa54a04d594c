// Stand-in for Media3 RtpDataChannel.Factory (renamed app.transport.ChannelFactory).
package app.transport;

import app.channel.DataChannel;
import java.io.IOException;

public interface ChannelFactory {
    DataChannel openChannel(int trackId) throws IOException;
}
