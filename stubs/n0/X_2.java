// Stand-in for Media3 Player (renamed n0.X_2); the short names are the renamed Player methods.
package n0;

import androidx.media3.common.Player;
import java.util.List;

public interface X_2 extends Player {
    default boolean l() {
        return isPlaying();
    }

    default void g() {
        play();
    }

    default void J() {
        pause();
    }

    default int B() {
        return getCurrentMediaItemIndex();
    }

    default long A() {
        return getCurrentPosition();
    }

    default int D() {
        return getMediaItemCount();
    }

    default void i(List items) {
        addMediaItems(items);
    }

    default void a(int index, List items) {
        addMediaItems(index, items);
    }

    default void G() {
        release();
    }
}
