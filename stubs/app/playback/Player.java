// Stand-in for the Media3 Player as the now-playing flows see it (renamed app.playback.Player).
package app.playback;

public interface Player extends n0.J_2 {
    default long getPosition() {
        return getCurrentPosition();
    }
}
