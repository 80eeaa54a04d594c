/*
 * Flow with two behaviours chosen by the constructor. Mode 0 collects a FlowBuilder through a
 * FlowOperator built from the downstream collector, a Context and tags. Mode 1 combines two flows
 * through a stored three-argument function. c turns any result other than suspension into Unit, so
 * callers see either completion or suspension.
 */
package app.flow;

import android.content.Context;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FlowAdapter implements L3.g_2 {
    /**
     * mode is fixed by which constructor ran, and c casts first, second and extra to the types
     * that constructor stored, so the fields must stay paired with their mode.
     */
    public final int mode;
    public final L3.g_2 first;
    public final Object second;
    public final Serializable extra;

    public FlowAdapter(FlowBuilder first, Context context, String[] tags) {
        mode = 0;
        this.first = first;
        this.second = context;
        this.extra = tags;
    }

    public FlowAdapter(L3.g_2 flow1, L3.g_2 flow2, kotlin.jvm.functions.Function3 function3) {
        mode = 1;
        this.first = flow1;
        this.second = flow2;
        // The cast requires function3 to also be a p3.i_2, or construction throws
        // ClassCastException.
        this.extra = (p3.i_2) function3;
    }

    @Override
    public final Object c(kotlinx.coroutines.flow.FlowCollector flowCollector, Continuation continuation) {
        CoroutineSingletons COROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (mode) {
            case 0:
                Object object = ((FlowBuilder) first).c(new FlowOperator(flowCollector, (Context) second, (String[]) extra), continuation);
                return (object != COROUTINE_SUSPENDED ? Unit.INSTANCE : object);
            default:
                // Combines both flows through the stored transform
                Object object2 = M3.c_2.a(flowCollector, continuation, L3.z_2.n, new L3.x_2((kotlin.jvm.functions.Function3) extra, null), new L3.g_2[]{first, (L3.g_2) second});
                return (object2 != COROUTINE_SUSPENDED ? Unit.INSTANCE : object2);
        }
    }
}
