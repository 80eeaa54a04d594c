package app.media;

import app.net.flow.ResultTransform;

/**
 * Collects the wrapped flow through a {@link ResultTransform} picked by kind.
 */
public final class SuspendMapper implements L3.g_2 {

    /**
     * Only 0 selects the first path; every other value takes the default path.
     */
    public final int kind;
    public final L3.g_2 source;

    public SuspendMapper(L3.g_2 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object c(kotlinx.coroutines.flow.FlowCollector collector, n3.d_2 continuation) {
        // Kind 0 needs an L3.y_2 source and any other kind an M3.o_2 source; a mismatch throws
        // ClassCastException here.
        switch (kind) {
            case 0: {
                ResultTransform map = new ResultTransform(collector, 6);
                Object result = ((L3.y_2) source).c(map, continuation);
                // The suspension marker is passed through; any other result is replaced by
                // kotlin.Unit.INSTANCE.
                return result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : kotlin.Unit.INSTANCE;
            }
            default: {
                ResultTransform map = new ResultTransform(collector, 19);
                Object result = ((M3.o_2) source).c(map, continuation);
                return result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : kotlin.Unit.INSTANCE;
            }
        }
    }
}
