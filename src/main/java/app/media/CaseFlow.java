/*
 * Wraps an upstream flow so that each collection passes values through a ResultTransform before
 * they reach the caller's collector. The constructor's variant chooses which transform mode is
 * used.
 */
package app.media;

import app.flow.FlowBuilder;
import app.net.flow.ResultTransform;

public final class CaseFlow implements L3.g_2 {

    /**
     * Picks the ResultTransform mode: 0 gives 1, 1 gives 2, 2 gives 3, and any other value, such
     * as 7 or -1, gives 5.
     */
    public final int variant;
    public final FlowBuilder upstream;

    public CaseFlow(FlowBuilder flowBuilder, int variant) {
        this.variant = variant;
        this.upstream = flowBuilder;
    }

    /**
     * Each call collects upstream once and builds a new ResultTransform around the collector it
     * was given, so collections never share a transform instance.
     */
    @Override
    public final Object c(kotlinx.coroutines.flow.FlowCollector collector, n3.d_2 completion) {
        switch (this.variant) {
            case 0:
                kotlinx.coroutines.flow.FlowCollector collector2 = new ResultTransform(collector, 1);
                Object collect = this.upstream.c(collector2, completion);
                // When upstream collection suspends, the suspension marker is returned as is so
                // the caller suspends too. Otherwise collection has finished and Unit is returned.
                return collect == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : kotlin.Unit.INSTANCE;
            case 1:
                kotlinx.coroutines.flow.FlowCollector collector3 = new ResultTransform(collector, 2);
                Object collect2 = this.upstream.c(collector3, completion);
                return collect2 == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect2 : kotlin.Unit.INSTANCE;
            case 2:
                kotlinx.coroutines.flow.FlowCollector collector4 = new ResultTransform(collector, 3);
                Object collect3 = this.upstream.c(collector4, completion);
                return collect3 == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect3 : kotlin.Unit.INSTANCE;
            default:
                kotlinx.coroutines.flow.FlowCollector collector5 = new ResultTransform(collector, 5);
                Object collect4 = this.upstream.c(collector5, completion);
                return collect4 == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect4 : kotlin.Unit.INSTANCE;
        }
    }
}
