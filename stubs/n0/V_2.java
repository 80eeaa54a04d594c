// Stand-in for Media3 Player.Listener (renamed n0.V_2).
package n0;

import java.util.List;

public interface V_2 {
    default void u(q0_2 videoSize) {
    }

    default void D(c_2 audioAttributes) {
    }

    default void q(p0.c_2 cues) {
    }

    default void O(Object deviceInfo) {
    }

    default void v(L_2 metadata) {
    }

    default void E(List cues) {
    }
}
