/*
 * Holds three suspend lambdas in one class, chosen by $switching_field, each taking two values
 * plus a continuation. Variant 0 builds a list of pairs: UNKNOWN_ARTIST with the boolean first,
 * then each PlaylistWithBoolean converted by PlaylistFactory with its own flag. Variant 1 reports
 * whether a list is non-empty while the flag is false. Variant 2 passes an Availability through
 * only when the flag is true. invoke creates a fresh instance of the same variant, fills Z$0 and
 * L$0, and runs invokeSuspend directly.
 */
package app.media;

import app.data.SuccessResult;
import app.model.PlaylistWithBoolean;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class ConditionalListBuilder extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final int $switching_field;
    public boolean Z$0;
    public Object L$0;

    public ConditionalListBuilder(int i, Continuation continuation, int i2) {
        super(i, continuation);
        this.$switching_field = i2;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.$switching_field) {
            case 0:
                // Variant 0 takes the boolean first and the list second; variants 1 and 2 take
                // their object first and the boolean second.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                ConditionalListBuilder conditionalListBuilder = new ConditionalListBuilder(3, (Continuation) obj3, 0);
                conditionalListBuilder.Z$0 = booleanValue;
                conditionalListBuilder.L$0 = (List) obj2;
                return conditionalListBuilder.invokeSuspend(Unit.INSTANCE);
            case 1:
                ConditionalListBuilder conditionalListBuilder2 = new ConditionalListBuilder(3, (Continuation) obj3, 1);
                conditionalListBuilder2.L$0 = (List) obj;
                conditionalListBuilder2.Z$0 = ((Boolean) obj2).booleanValue();
                return conditionalListBuilder2.invokeSuspend(Unit.INSTANCE);
            default:
                ConditionalListBuilder conditionalListBuilder3 = new ConditionalListBuilder(3, (Continuation) obj3, 2);
                conditionalListBuilder3.L$0 = (Availability) obj;
                conditionalListBuilder3.Z$0 = ((Boolean) obj2).booleanValue();
                return conditionalListBuilder3.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        boolean z;
        switch (this.$switching_field) {
            case 0:
                ResultKt.throwOnFailure(obj);
                boolean z3 = this.Z$0;
                List list = (List) this.L$0;
                List createListBuilder = CollectionsKt.createListBuilder();
                // The header pair always comes first, so the result has one more element than the
                // input list; an empty list gives a single pair.
                createListBuilder.add(new Pair(MediaRepository.UNKNOWN_ARTIST, Boolean.valueOf(z3)));
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    PlaylistWithBoolean playlistWithBoolean = (PlaylistWithBoolean) it.next();
                    String[] strArr = MediaRepository.PLAYLIST_PROJECTION;
                    createListBuilder.add(new Pair(PlaylistFactory.create(playlistWithBoolean.playlist), Boolean.valueOf(playlistWithBoolean.value)));
                }
                return new SuccessResult(CollectionsKt.build(createListBuilder));
            case 1:
                ResultKt.throwOnFailure(obj);
                Collection collection = (List) this.L$0;
                boolean z2 = this.Z$0;
                // The result is true only for a non-empty list with a false flag. An empty list,
                // or a true flag, gives false.
                if (!collection.isEmpty() && !z2) {
                    z = true;
                } else {
                    z = false;
                }
                return Boolean.valueOf(z);
            default:
                ResultKt.throwOnFailure(obj);
                Availability availability = (Availability) this.L$0;
                // A null Availability or a false flag both fall back to Availability.NONE.
                if (this.Z$0 && availability != null) {
                    return availability;
                }
                return Availability.NONE;
        }
    }
}
