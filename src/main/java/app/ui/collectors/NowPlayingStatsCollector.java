/*
 * Callback that takes a Boolean and a continuation and updates two views of the stats dialog: the
 * status list item's supporting text and the stats layout's visibility. q() makes a fresh instance
 * holding the value in L$0, and n() runs that instance's s() with Unit.
 */
package app.ui.collectors;

import android.widget.LinearLayout;

import org.raltero.twelve.fragments.NowPlayingStatsDialogFragment;
import org.raltero.twelve.ui.views.ListItem;

public final class NowPlayingStatsCollector extends p3.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object L$0;
    public final NowPlayingStatsDialogFragment fragment;

    public NowPlayingStatsCollector(NowPlayingStatsDialogFragment nowPlayingStatsDialogFragment, n3.d_2 continuation) {
        super(2, continuation);
        this.fragment = nowPlayingStatsDialogFragment;
    }

    @Override
    public final Object n(Object obj, Object continuation) {
        // The value is cast to Boolean before q() stores it, so any other type throws
        // ClassCastException here rather than in s().
        return ((NowPlayingStatsCollector) q((Boolean) obj, (n3.d_2) continuation)).s(kotlin.Unit.INSTANCE);
    }

    @Override
    public final n3.d_2 q(Object obj, n3.d_2 continuation) {
        NowPlayingStatsCollector nowPlayingStatsCollector = new NowPlayingStatsCollector(this.fragment, continuation);
        nowPlayingStatsCollector.L$0 = obj;
        return nowPlayingStatsCollector;
    }

    @Override
    public final Object s(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        Boolean bool = (Boolean) this.L$0;
        // Only Boolean.FALSE counts as false. Both null and TRUE clear the supporting text and
        // show the layout.
        boolean isFalse = kotlin.jvm.internal.Intrinsics.areEqual(bool, Boolean.FALSE);
        NowPlayingStatsDialogFragment nowPlayingStatsDialogFragment = this.fragment;
        if (isFalse) {
            E3.d_2[] delegatedProperties = NowPlayingStatsDialogFragment.$$delegatedProperties;
            // Index 2 is the property passed along with statusListItem$delegate, and the returned
            // object is cast to ListItem.
            E3.d_2 property = NowPlayingStatsDialogFragment.$$delegatedProperties[2];
            ((ListItem) nowPlayingStatsDialogFragment.statusListItem$delegate.a(nowPlayingStatsDialogFragment, property))
                    .setSupportingText(org.raltero.twelve.R.string.stats_unavailable);
        } else {
            E3.d_2[] delegatedProperties = NowPlayingStatsDialogFragment.$$delegatedProperties;
            E3.d_2 property = NowPlayingStatsDialogFragment.$$delegatedProperties[2];
            ((ListItem) nowPlayingStatsDialogFragment.statusListItem$delegate.a(nowPlayingStatsDialogFragment, property))
                    .setSupportingText(null);
        }
        // Visibility applies the same test, and index 3 pairs with statsLayout$delegate.
        // areEqual(bool, FALSE) ^ true is true unless the value is FALSE, giving 0 (View.VISIBLE),
        // while FALSE gives 8 (View.GONE). For example, null gives 0, so the layout is shown.
        E3.d_2 layoutProperty = NowPlayingStatsDialogFragment.$$delegatedProperties[3];
        ((LinearLayout) nowPlayingStatsDialogFragment.statsLayout$delegate.a(nowPlayingStatsDialogFragment, layoutProperty))
                .setVisibility(kotlin.jvm.internal.Intrinsics.areEqual(bool, Boolean.FALSE) ^ true ? 0 : 8);
        return kotlin.Unit.INSTANCE;
    }
}
