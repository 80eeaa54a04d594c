// Stand-in for Media3 Player.Events (renamed n0.U_2); a is its FlagSet.
package n0;

import app.player.StatusHolder;

public class U_2 extends StatusHolder {
    public final Flags a;

    public U_2(Flags flags) {
        super(flags);
        a = flags;
    }
}
