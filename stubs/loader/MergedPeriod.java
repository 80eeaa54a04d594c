// Stand-in for Media3 MergingMediaPeriod (renamed loader.MergedPeriod).
package loader;

import source.ConcatenatedSource;

/**
 * Implements no MediaPeriod methods and holds fields only.
 */
public class MergedPeriod {
    public int pendingPrepareCount;
    public ChildPeriod[] children = new ChildPeriod[0];
    public ConcatenatedSource trackGroups;
    public Callback callback;

    public interface Callback {
        void onPeriodPrepared(MergedPeriod period);

        void onContinueLoading(MergedPeriod period);
    }
}
