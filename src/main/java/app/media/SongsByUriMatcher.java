/*
 * Reorders a list of songs to follow a captured list of URIs. For each URI in turn, it picks the
 * first SongRef whose uri equals it. The result is a plain list with one entry per requested URI,
 * not wrapped in a result type. create passes the captured URIs into each new instance along with
 * the song list.
 */
package app.media;

import app.data.SongRef;
import android.net.Uri;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SongsByUriMatcher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List $uris;
    public Object L$0;

    public SongsByUriMatcher(List list, Continuation continuation) {
        super(2, continuation);
        this.$uris = list;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SongsByUriMatcher) (Continuation) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        SongsByUriMatcher songsByUriMatcher = new SongsByUriMatcher(this.$uris, continuation);
        songsByUriMatcher.L$0 = obj;
        return (Continuation) songsByUriMatcher;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Iterable<SongRef> iterable = (List) this.L$0;
        Iterable iterable2 = this.$uris;
        // Capacity is set to the URI count, or 10 when the URIs are not a Collection.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
        Iterator it = iterable2.iterator();
        while (it.hasNext()) {
            Uri uri = (Uri) it.next();
            // The songs are scanned linearly for each URI, so the work grows with the URI count
            // times the song count.
            Iterator it2 = iterable.iterator();
            while (true) {
                if (it2.hasNext()) {
                    Object next = it2.next();
                    if (Intrinsics.areEqual(((SongRef) next).uri, uri)) {
                        obj = next;
                        break;
                    }
                } else {
                    // A URI with no matching song adds null at its position, so the output length
                    // equals the URI count. For example, URIs [a, b] with only a song for b give
                    // [null, songB]. A repeated URI gets the same first match each time.
                    obj = null;
                    break;
                }
            }
            arrayList.add((SongRef) obj);
        }
        return arrayList;
    }
}
