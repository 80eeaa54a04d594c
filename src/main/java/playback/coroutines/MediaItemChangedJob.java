/*
 * Runs PlaybackService.onMediaItemChanged once as a suspendable two-argument function. Invoking n
 * builds a fresh copy through q, bound to the given continuation, and runs it through s with Unit.
 * s rethrows a failed result before calling the service and returns Unit.
 */
package playback.coroutines;

import org.raltero.twelve.services.PlaybackService;

public final class MediaItemChangedJob extends p3.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final PlaybackService service;

    public MediaItemChangedJob(PlaybackService service, n3.d_2 continuation) {
        super(2, continuation);
        this.service = service;
    }

    @Override
    public final Object n(Object scope, Object continuation) {
        return ((MediaItemChangedJob) q(scope, (n3.d_2) continuation)).s(kotlin.Unit.INSTANCE);
    }

    @Override
    public final n3.d_2 q(Object value, n3.d_2 continuation) {
        return new MediaItemChangedJob(service, continuation);
    }

    @Override
    public final Object s(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        service.onMediaItemChanged();
        return kotlin.Unit.INSTANCE;
    }
}
