// Stand-in for androidx.media3.common.Tracks: the current item's track groups, each one selected track and its format.
package androidx.media3.common;

import java.util.Collections;
import java.util.List;

public final class Tracks {
    public static final Tracks EMPTY = new Tracks(Collections.emptyList());
    private final List<Group> groups;

    public Tracks(List<Group> groups) {
        this.groups = groups;
    }

    public List<Group> getGroups() {
        return groups;
    }

    public boolean isEmpty() {
        return groups.isEmpty();
    }

    public static final class Group {
        private final int type;
        private final n0.p_2 format;

        public Group(int type, n0.p_2 format) {
            this.type = type;
            this.format = format;
        }

        public int getType() {
            return type;
        }

        /**
         * Fixed true here, while media3 checks whether any track of the group is selected.
         */
        public boolean isSelected() {
            return true;
        }

        /**
         * The index is ignored here, unlike media3.
         */
        public n0.p_2 getTrackFormat(int index) {
            return format;
        }
    }
}
