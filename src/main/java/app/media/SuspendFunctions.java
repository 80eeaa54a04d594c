/*
 * Implements several small two-argument suspend lambdas in one class, chosen by variant. k starts
 * a call: it makes a new instance with the matching variant and the given completion, stores the
 * two arguments in first and second, and runs s at once with Unit. s then computes the value for
 * that variant, such as a lookup result, a combined state, a flag or a string, and never returns a
 * suspension marker.
 */
package app.media;

import app.data.ApiError;
import app.data.ArtistInfo;
import app.model.DisplayInfo;
import app.model.DisplayKinds;
import app.data.ErrorResult;
import app.model.FailedState;
import app.model.ItemDetails;
import app.model.LoadState;
import app.model.LoadedState;
import app.model.LoadingState;
import app.model.MediaEntry;
import app.model.MediaType;
import app.model.ProviderItem;
import app.data.SuccessResult;

import android.os.Bundle;

import java.util.List;

public final class SuspendFunctions extends p3.i_2 implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {

    /**
     * These are the arguments k captures for the instance it creates. s reads them, so they are
     * set before s runs.
     */
    public Object first;
    public Object second;
    /**
     * Selects the branch in both k and s. Values 0 to 7 each have their own branch, and every
     * other value falls to the default.
     */
    public final int variant;

    public SuspendFunctions(int arity, n3.d_2 completion, int variant) {
        super(arity, completion);
        this.variant = variant;
    }

    /**
     * Each call builds a fresh instance rather than reusing this one, so separate invocations do
     * not share first and second. The casts make a wrong argument type fail with
     * ClassCastException before s runs.
     */
    @Override
    public final Object k(Object left, Object right, Object completion) {
        switch (this.variant) {
            case 0:
                SuspendFunctions repoSuspend = new SuspendFunctions(3, (n3.d_2) completion, 0);
                repoSuspend.first = (List) left;
                repoSuspend.second = (List) right;
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                return repoSuspend.s(unit);
            case 1:
                SuspendFunctions repoSuspend2 = new SuspendFunctions(3, (n3.d_2) completion, 1);
                repoSuspend2.first = left;
                repoSuspend2.second = (Throwable) right;
                kotlin.Unit unit2 = kotlin.Unit.INSTANCE;
                return repoSuspend2.s(unit2);
            case 2:
                SuspendFunctions repoSuspend3 = new SuspendFunctions(3, (n3.d_2) completion, 2);
                repoSuspend3.first = (ProviderItem) left;
                repoSuspend3.second = (LoadState) right;
                kotlin.Unit unit3 = kotlin.Unit.INSTANCE;
                return repoSuspend3.s(unit3);
            case 3:
                SuspendFunctions repoSuspend4 = new SuspendFunctions(3, (n3.d_2) completion, 3);
                repoSuspend4.first = (ProviderItem) left;
                repoSuspend4.second = (Bundle) right;
                kotlin.Unit unit4 = kotlin.Unit.INSTANCE;
                return repoSuspend4.s(unit4);
            case 4:
                SuspendFunctions repoSuspend5 = new SuspendFunctions(3, (n3.d_2) completion, 4);
                repoSuspend5.first = (MediaType) left;
                repoSuspend5.second = (LoadState) right;
                kotlin.Unit unit5 = kotlin.Unit.INSTANCE;
                return repoSuspend5.s(unit5);
            case 5:
                SuspendFunctions repoSuspend6 = new SuspendFunctions(3, (n3.d_2) completion, 5);
                repoSuspend6.first = (Integer) left;
                repoSuspend6.second = (Boolean) right;
                kotlin.Unit unit6 = kotlin.Unit.INSTANCE;
                return repoSuspend6.s(unit6);
            case 6:
                SuspendFunctions repoSuspend7 = new SuspendFunctions(3, (n3.d_2) completion, 6);
                repoSuspend7.first = (o0.b_2) left;
                repoSuspend7.second = (Boolean) right;
                kotlin.Unit unit7 = kotlin.Unit.INSTANCE;
                return repoSuspend7.s(unit7);
            case 7:
                SuspendFunctions repoSuspend8 = new SuspendFunctions(3, (n3.d_2) completion, 7);
                repoSuspend8.first = (Integer) left;
                repoSuspend8.second = (Integer) right;
                kotlin.Unit unit8 = kotlin.Unit.INSTANCE;
                return repoSuspend8.s(unit8);
            default:
                // The default branch always creates variant 8, so any variant outside 0 to 7 also
                // ends up in the default branch of s.
                SuspendFunctions repoSuspend9 = new SuspendFunctions(3, (n3.d_2) completion, 8);
                repoSuspend9.first = (n0.p_2) left;
                repoSuspend9.second = (n0.G_2) right;
                kotlin.Unit unit9 = kotlin.Unit.INSTANCE;
                return repoSuspend9.s(unit9);
        }
    }

    @Override
    public final Object s(Object obj) {
        switch (this.variant) {
            case 0:
                // Each branch begins by rethrowing a failure carried by obj.
                kotlin.ResultKt.throwOnFailure(obj);
                List<MediaEntry> entries = (List) this.first;
                List extras = (List) this.second;
                MediaEntry entry = (MediaEntry) kotlin.collections.CollectionsKt.firstOrNull(entries);
                // Only the first entry is used. An empty list gives ErrorResult with NOT_FOUND,
                // and a list [a, b] with extras x gives a success holding Pair(a, x).
                return entry != null ? new SuccessResult(new kotlin.Pair(entry, extras)) : new ErrorResult(ApiError.NOT_FOUND, null);
            case 1:
                kotlin.ResultKt.throwOnFailure(obj);
                // Wraps the first value and the throwable into a FailedState, which is handed to
                // L3.k together with 0.
                return new L3.k(0, new FailedState(this.first, (Throwable) this.second));
            case 2:
                kotlin.ResultKt.throwOnFailure(obj);
                ProviderItem providerItem = (ProviderItem) this.first;
                LoadState itemState = (LoadState) this.second;
                // A null state throws here. Loading and failed states leave details null, and any
                // other LoadState subtype throws NoWhenBranchMatchedException.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemState, "<this>");
                boolean isLoading = itemState instanceof LoadingState;
                Object details = null;
                if (!isLoading) {
                    if (itemState instanceof LoadedState) {
                        details = ((LoadedState) itemState).value;
                    } else if (!(itemState instanceof FailedState)) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                }
                // The item inside loaded details wins. When details are absent or hold a null
                // item, the original providerItem is returned.
                ItemDetails itemDetails = (ItemDetails) details;
                if (itemDetails != null) {
                    ProviderItem providerItem2 = itemDetails.item;
                    if (providerItem2 != null) {
                        return providerItem2;
                    }
                }
                return providerItem;
            case 3:
                kotlin.ResultKt.throwOnFailure(obj);
                ProviderItem item = (ProviderItem) this.first;
                Bundle bundle = (Bundle) this.second;
                // Pairs the item with its bundle unchanged.
                return new kotlin.Pair(item, bundle);
            case 4:
                kotlin.ResultKt.throwOnFailure(obj);
                MediaType mediaType = (MediaType) this.first;
                LoadState state = (LoadState) this.second;
                boolean isPlaylist = false;
                // Only audio items are checked, so the state is never read for other types and may
                // even be null then.
                if (mediaType == MediaType.AUDIO) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "<this>");
                    boolean isLoadingState = state instanceof LoadingState;
                    Object value = null;
                    if (!isLoadingState) {
                        if (state instanceof LoadedState) {
                            value = ((LoadedState) state).value;
                        } else if (!(state instanceof FailedState)) {
                            throw new kotlin.NoWhenBranchMatchedException();
                        }
                    }
                    // The loaded value must be a Pair whose first element is ArtistInfo; a loading
                    // or failed state gives false.
                    kotlin.Pair pair = (kotlin.Pair) value;
                    ArtistInfo artistInfo = pair != null ? (ArtistInfo) pair.getFirst() : null;
                    MediaType sourceType = artistInfo != null ? artistInfo.sourceType : null;
                    MediaType playlist = MediaType.PLAYLIST;
                    // The result is true only when that ArtistInfo's sourceType is PLAYLIST; a
                    // missing pair or ArtistInfo also gives false.
                    if (sourceType == playlist) {
                        isPlaylist = true;
                    }
                }
                return Boolean.valueOf(isPlaylist);
            case 5:
                kotlin.ResultKt.throwOnFailure(obj);
                Integer num = (Integer) this.first;
                Boolean bool = (Boolean) this.second;
                // True when the number is exactly 0 and the flag is not TRUE, so null counts like
                // false. For example, (0, null) and (0, false) give true, while (0, true) and
                // (null, false) give false.
                return Boolean.valueOf(num != null && num.intValue() == 0 && !kotlin.jvm.internal.Intrinsics.areEqual(bool, Boolean.TRUE));
            case 6:
                kotlin.ResultKt.throwOnFailure(obj);
                o0.b_2 source = (o0.b_2) this.first;
                Boolean flag = (Boolean) this.second;
                DisplayInfo displayInfo = null;
                // No source yields null, whatever the flag says.
                if (source == null) {
                    return null;
                }
                // A null flag is treated like TRUE here; only an explicit FALSE suppresses the
                // result.
                if (!kotlin.jvm.internal.Intrinsics.areEqual(flag, Boolean.FALSE)) {
                    if (source != null) {
                        Integer firstValue = new Integer(source.a);
                        Integer secondValue = new Integer(source.b);
                        // Copies source.a and source.b as boxed integers and converts source.c
                        // through DisplayKinds.fromValue.
                        displayInfo = new DisplayInfo(firstValue, secondValue, DisplayKinds.fromValue(source.c));
                    }
                    return displayInfo;
                }
                return null;
            case 7:
                kotlin.ResultKt.throwOnFailure(obj);
                Integer firstNumber = (Integer) this.first;
                Integer secondNumber = (Integer) this.second;
                // True only for the exact pair (4, 0): first must be 4 and second 0, and a null in
                // either place gives false.
                return Boolean.valueOf(secondNumber != null && secondNumber.intValue() == 0 && firstNumber != null && firstNumber.intValue() == 4);
            default:
                kotlin.ResultKt.throwOnFailure(obj);
                n0.p_2 format = (n0.p_2) this.first;
                n0.G_2 mediaItem = (n0.G_2) this.second;
                // Picks the first non-null string from format.n, then format.m, then the b field
                // of mediaItem.b. The result is null when none of these is available.
                String str = format != null ? format.n : null;
                if (str == null) {
                    str = format != null ? format.m : null;
                    if (str == null) {
                        if (mediaItem != null) {
                            n0.B_2 configuration = mediaItem.b;
                            if (configuration != null) {
                                return configuration.b;
                            }
                            return null;
                        }
                        return null;
                    }
                    return str;
                }
                return str;
        }
    }
}
