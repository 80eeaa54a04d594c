// Stand-in for Media3 UdpDataSourceRtpDataChannel (renamed app.channel.SongMapper).
package app.channel;

public class SongMapper extends ViewModelAction {
    public final DataChannel dataSource = new ViewModelAction();
    public DataChannel pairedChannel;
}
