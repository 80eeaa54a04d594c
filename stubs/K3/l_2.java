// Stand-in for the boxed kotlinx.coroutines.channels.ChannelResult (renamed K3.l_2).
package K3;

public final class l_2 {
    public final Object a;

    public l_2(Object holder) {
        this.a = holder;
    }
}
