/*
 * A Flow over an array of flows. Its collect passes the collector, the continuation, an
 * ArrayFactory, an ArrayCombineTransform and the flow array to M3.c_2.a. The factory and transform
 * are both built with the same $switching_field. collect returns COROUTINE_SUSPENDED when that
 * call suspends and Unit otherwise.
 */
package app.media;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ParallelFlowCollector implements Flow {
    public final int $switching_field;
    public final Flow[] $this_combine;

    public ParallelFlowCollector(Flow[] flowArr, int i) {
        this.$switching_field = i;
        this.$this_combine = flowArr;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object combineInternal;
        switch (this.$switching_field) {
            case 0:
                // Variant 0 pairs the SongRef-array factory with transform 0; any other value uses
                // the List-array factory and transform 1.
                Object combineInternal2 = M3.c_2.a(flowCollector, continuation, new ArrayFactory(this.$this_combine, 0), new ArrayCombineTransform(3, null, 0), this.$this_combine);
                if (combineInternal2 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return combineInternal2;
            default:
                return (combineInternal = M3.c_2.a(flowCollector, continuation, new ArrayFactory(this.$this_combine, 1), new ArrayCombineTransform(3, null, 1), this.$this_combine)) == CoroutineSingletons.COROUTINE_SUSPENDED ? combineInternal : Unit.INSTANCE;
        }
    }
}
