package org.raltero.twelve.fragments;

import android.view.View;

public class NowPlayingStatsDialogFragment extends h0.z_2 {
    public static E3.d_2[] $$delegatedProperties = new E3.d_2[4];

    public final ViewDelegate statusListItem$delegate = new ViewDelegate(View.NO_ID);
    public final ViewDelegate statsLayout$delegate = new ViewDelegate(View.NO_ID);

    // Finds a view of the fragment by id on each access.
    public static final class ViewDelegate {
        public final int viewId;

        public ViewDelegate(int viewId) {
            this.viewId = viewId;
        }

        public Object a(Object thisRef, E3.d_2 property) {
            return ((h0.z_2) thisRef).S().findViewById(viewId);
        }
    }
}
