/*
 * Flow that collects a shared L3.C_2 source through a ResultTransform whose second argument is
 * picked by index. Each c call wraps the downstream collector in a new ResultTransform, so no two
 * collections share a wrapper. It then hands that wrapper and the caller's continuation to the
 * source and returns the suspension marker whatever the source returned.
 */
package app.flow;

import app.net.flow.ResultTransform;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class IndexedFlow implements L3.g_2 {
    /**
     * Chooses the ResultTransform variant. Cases 0 to 9 pass index plus 7, so 0 gives 7 and 9
     * gives 16. Every other value, including negatives and 10 or higher, falls to default and
     * passes 17.
     */
    public final int index;
    public final L3.C_2 source;

    public IndexedFlow(L3.C_2 source, int index) {
        this.index = index;
        this.source = source;
    }

    // Collecting the source never completes normally, so this always reports suspension
    @Override
    public final Object c(kotlinx.coroutines.flow.FlowCollector flowCollector, Continuation continuation) {
        // The cases differ only in the number passed to ResultTransform. For example, index 3
        // builds ResultTransform(flowCollector, 10).
        switch (index) {
            case 0:
                ResultTransform flowCollector0 = new ResultTransform(flowCollector, 7);
                // The source's own return value is discarded, so a normal completion here would
                // still be reported upstream as suspension.
                source.c(flowCollector0, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 1:
                ResultTransform flowCollector1 = new ResultTransform(flowCollector, 8);
                source.c(flowCollector1, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 2:
                ResultTransform flowCollector2 = new ResultTransform(flowCollector, 9);
                source.c(flowCollector2, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 3:
                ResultTransform flowCollector3 = new ResultTransform(flowCollector, 10);
                source.c(flowCollector3, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 4:
                ResultTransform flowCollector4 = new ResultTransform(flowCollector, 11);
                source.c(flowCollector4, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 5:
                ResultTransform flowCollector5 = new ResultTransform(flowCollector, 12);
                source.c(flowCollector5, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 6:
                ResultTransform flowCollector6 = new ResultTransform(flowCollector, 13);
                source.c(flowCollector6, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 7:
                ResultTransform flowCollector7 = new ResultTransform(flowCollector, 14);
                source.c(flowCollector7, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 8:
                ResultTransform flowCollector8 = new ResultTransform(flowCollector, 15);
                source.c(flowCollector8, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 9:
                ResultTransform flowCollector9 = new ResultTransform(flowCollector, 16);
                source.c(flowCollector9, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            // Index 10 lands here as well, so 10 and any out-of-range index all map to 17.
            default:
                ResultTransform flowCollector10 = new ResultTransform(flowCollector, 17);
                source.c(flowCollector10, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
    }
}
