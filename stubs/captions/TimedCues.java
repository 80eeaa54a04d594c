// Stand-in for Media3 Subtitle (renamed captions.TimedCues).
package captions;

import java.util.List;

public interface TimedCues {
    int getNextIndex(long timeUs);

    List getQueue(long timeUs);

    long getStartPosition(int index);

    int getViewType();
}
