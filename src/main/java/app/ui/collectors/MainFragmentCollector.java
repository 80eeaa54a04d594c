/*
 * Two-argument callback that takes a value and a continuation and passes the value to e() on the
 * main fragment's adapter. q() creates a fresh instance holding the value in L$0, and s() reads it
 * from there.
 */
package app.ui.collectors;

import org.raltero.twelve.fragments.MainFragment;

public final class MainFragmentCollector extends p3.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object L$0;
    public final MainFragment fragment;

    public MainFragmentCollector(
            MainFragment fragment,
            n3.d_2 continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object n(Object object, Object object2) {
        // n() does not touch this instance's L$0. It builds a new instance through q() and runs it
        // at once with Unit as the resumed result.
        return ((MainFragmentCollector) q((n0.J_2) object, (n3.d_2) object2)).s(kotlin.Unit.INSTANCE);
    }

    @Override
    public final n3.d_2 q(Object object, n3.d_2 continuation) {
        MainFragmentCollector mainFragmentCollector = new MainFragmentCollector(fragment, continuation);
        mainFragmentCollector.L$0 = object;
        return mainFragmentCollector;
    }

    @Override
    public final Object s(Object object) {
        // A failed result throws here, before the adapter is reached.
        kotlin.ResultKt.throwOnFailure(object);
        n0.J_2 loadStates = (n0.J_2) L$0;
        E3.d_2[] delegatedProperties = MainFragment.$$delegatedProperties;
        // The value is cast to n0.J_2 when read, so a value of another type throws
        // ClassCastException in s().
        fragment.getAdapter().e(loadStates);
        return kotlin.Unit.INSTANCE;
    }
}
