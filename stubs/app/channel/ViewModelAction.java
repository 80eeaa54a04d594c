// Stand-in for Media3 TransferRtpDataChannel (renamed app.channel.ViewModelAction).
package app.channel;

import app.source.SourceSpec;

public class ViewModelAction implements DataChannel {
    public long open(SourceSpec spec) {
        return -1;
    }

    public int getPort() {
        return -1;
    }

    public void close() {
    }
}
