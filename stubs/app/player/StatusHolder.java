// Stand-in for Media3 Player.Events as the flows see it (renamed app.player.StatusHolder).
package app.player;

public class StatusHolder {
    public final Flags flags;

    public StatusHolder(Flags flags) {
        this.flags = flags;
    }

    public static final class Flags {
        private final int[] events;

        public Flags(int... events) {
            this.events = events;
        }

        public boolean contains(int event) {
            for (int e : events) if (e == event) return true;
            return false;
        }

        public boolean matchesAny(int... events) {
            for (int e : events) if (contains(e)) return true;
            return false;
        }

        public boolean a(int... events) {
            return matchesAny(events);
        }
    }
}
