/*
 * Turns a list of Playlist objects into a SuccessResult holding a new list. UNKNOWN_ARTIST comes
 * first, then each playlist converted by PlaylistFactory in input order. invoke goes through
 * create, which stores the list in L$0 of a fresh instance, and then runs invokeSuspend on that
 * instance.
 */
package app.media;

import app.data.SuccessResult;
import app.model.Playlist;
import java.util.Iterator;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class HeaderedListBuilder extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;

    public HeaderedListBuilder(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((HeaderedListBuilder) (Continuation) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        HeaderedListBuilder headeredListBuilder = new HeaderedListBuilder(2, continuation);
        headeredListBuilder.L$0 = obj;
        return (Continuation) headeredListBuilder;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        List list;
        ResultKt.throwOnFailure(obj);
        list = (List) this.L$0;
        List createListBuilder = CollectionsKt.createListBuilder();
        // The header is added even for an empty input, so the result has exactly one more element
        // than the input; three playlists give four entries.
        createListBuilder.add(MediaRepository.UNKNOWN_ARTIST);
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Playlist playlist = (Playlist) it.next();
            String[] strArr = MediaRepository.PLAYLIST_PROJECTION;
            createListBuilder.add(PlaylistFactory.create(playlist));
        }
        return new SuccessResult(CollectionsKt.build(createListBuilder));
    }
}
