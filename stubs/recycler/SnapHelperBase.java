// Stand-in for androidx.recyclerview.widget.SnapHelper (renamed recycler.SnapHelperBase); snaps a view's start to the list's padded start.
package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SnapHelperBase {
    public RecyclerView recyclerView;

    public int[] distanceToSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        boolean horizontal = layoutManager.getOrientation() == RecyclerView.HORIZONTAL;
        return new int[] {
            horizontal ? targetView.getLeft() - recyclerView.getPaddingLeft() : 0,
            horizontal ? 0 : targetView.getTop() - recyclerView.getPaddingTop()
        };
    }
}
