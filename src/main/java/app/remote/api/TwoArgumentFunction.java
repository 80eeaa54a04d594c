/*
 * A two-argument callback whose behaviour is chosen by kind, with args holding what that kind
 * needs. Kinds 0 and 1 take a CharSequence and a start index. They return the position and length
 * of the next delimiter as a Pair, or null when there is none. Kind 0 reads args as a char array
 * and kind 1 as a list of strings. Any other kind treats args as a PlaybackService and reacts to
 * player events by handing jobs to C_2.l and updating the session layout, then returns Unit.
 */
package app.remote.api;

import I3.C_2;

import playback.coroutines.MediaItemChangedJob;
import playback.coroutines.RefreshWidgetsJob;
import playback.coroutines.PlaybackStateChangedJob;

import d3.Q_2;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import n0.U_2;
import n0.X_2;

import org.raltero.twelve.services.PlaybackService;

import kotlin.jvm.functions.Function2;

import z1.W_2;
import z1.b0_2;
import z1.m0_2;

/**
 * super(2) declares the lambda's arity of two.
 */
public final class TwoArgumentFunction extends kotlin.jvm.internal.Lambda<Object> implements Function2<Object, Object, Object> {
    public final int kind;
    /**
     * Cast in invoke according to kind, so a value of the wrong type fails there with
     * ClassCastException.
     */
    public final Object args;

    public TwoArgumentFunction(int kind, Object args) {
        super(2);
        this.kind = kind;
        this.args = args;
    }

    @Override
    public final Object invoke(Object receiver, Object argument) {
        switch (this.kind) {
            case 0:
                // Next occurrence of any of the delimiter chars, paired with its length 1
                CharSequence charSequence = (CharSequence) receiver;
                int startIndex = ((Number) argument).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(charSequence, "$this$$receiver");
                // Matching is case-sensitive. Example: in "a,b;c" with delimiters ',' and ';' from
                // index 2, position 3 is found, giving (3, 1).
                int position = kotlin.text.StringsKt.indexOfAny(charSequence, (char[]) this.args, startIndex, false);
                if (position < 0) {
                    return null;
                }
                return new kotlin.Pair(Integer.valueOf(position), 1);
            case 1:
                // Next occurrence of any of the delimiter strings, paired with the matched length
                CharSequence charSequence2 = (CharSequence) receiver;
                int startIndex2 = ((Number) argument).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(charSequence2, "$this$$receiver");
                List list = (List) this.args;
                kotlin.Pair found = null;
                // A one-string list takes a plain indexOf, and the size checks inside cannot fail
                // on this path. Example: "a--b" with ["--"] from 0 finds index 1, which is later
                // returned as (1, 2).
                if (list.size() == 1) {
                    int size = list.size();
                    if (size != 0) {
                        if (size == 1) {
                            String single = (String) list.get(0);
                            int singleIndex = kotlin.text.StringsKt.indexOf(charSequence2, single, startIndex2, false);
                            if (singleIndex >= 0) {
                                found = new kotlin.Pair(Integer.valueOf(singleIndex), single);
                            }
                        } else {
                            throw new IllegalArgumentException("List has more than one element.");
                        }
                    } else {
                        throw new NoSuchElementException("List is empty.");
                    }
                } else {
                    // A negative start is moved to 0. A start past the end makes the range empty
                    // and leaves found null.
                    if (startIndex2 < 0) {
                        startIndex2 = 0;
                    }
                    // The range includes length() itself, so the end of the text is also tried as
                    // a position.
                    kotlin.ranges.IntRange range = new kotlin.ranges.IntRange(startIndex2, charSequence2.length());
                    // Strings use regionMatches and other CharSequences use regionMatchesImpl;
                    // both branches scan in the same way.
                    if (charSequence2 instanceof String) {
                        if ((range.getStep() > 0 && startIndex2 <= range.getLast()) || (range.getStep() < 0 && range.getLast() <= startIndex2)) {
                            while (true) {
                                // At each position the candidates are tried in list order and the
                                // first match wins, even if a longer one also matches there.
                                // Example: ["-", "--"] on "a--b" from 0 stops at index 1 with "-",
                                // giving (1, 1).
                                Iterator candidates = list.iterator();
                                Object match;
                                while (true) {
                                    if (!candidates.hasNext()) {
                                        match = null;
                                        break;
                                    }
                                    match = candidates.next();
                                    String candidate = (String) match;
                                    if (kotlin.text.StringsKt.regionMatches(candidate, 0, (String) charSequence2, startIndex2, candidate.length(), false)) {
                                        break;
                                    }
                                }
                                String matched = (String) match;
                                if (matched != null) {
                                    found = new kotlin.Pair(Integer.valueOf(startIndex2), matched);
                                    break;
                                } else if (startIndex2 == range.getLast()) {
                                    break;
                                } else {
                                    startIndex2 += range.getStep();
                                }
                            }
                        }
                    } else if ((range.getStep() > 0 && startIndex2 <= range.getLast()) || (range.getStep() < 0 && range.getLast() <= startIndex2)) {
                        while (true) {
                            Iterator candidates = list.iterator();
                            Object match;
                            while (true) {
                                if (!candidates.hasNext()) {
                                    match = null;
                                    break;
                                }
                                match = candidates.next();
                                String candidate = (String) match;
                                if (kotlin.text.StringsKt.regionMatchesImpl(candidate, 0, charSequence2, startIndex2, candidate.length(), false)) {
                                    break;
                                }
                            }
                            String matched = (String) match;
                            if (matched != null) {
                                found = new kotlin.Pair(Integer.valueOf(startIndex2), matched);
                                break;
                            } else if (startIndex2 == range.getLast()) {
                                break;
                            } else {
                                startIndex2 += range.getStep();
                            }
                        }
                    }
                }
                if (found != null) {
                    // The matched string is replaced by its length, so both search kinds return
                    // (index, length).
                    return new kotlin.Pair(found.getFirst(), Integer.valueOf(((String) found.getSecond()).length()));
                }
                return null;
            default:
                // Player listener reacting to the reported events
                U_2 events = (U_2) argument;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((X_2) receiver, "$this$listen");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(events, "events");
                // The three checks are independent, so one set of events can run all three
                // branches. When events.a.a reports 1, a media-item job and a widget job are both
                // handed to C_2.l.
                if (events.a.a(1)) {
                    PlaybackService playbackService = (PlaybackService) this.args;
                    C_2.l(androidx.lifecycle.U_2.f(playbackService), null, new MediaItemChangedJob(playbackService, null), 3);
                    C_2.l(androidx.lifecycle.U_2.f(playbackService), null, new RefreshWidgetsJob(playbackService, null), 3);
                }
                // Codes 14, 4 or 5 hand over the playback-state job.
                if (events.a.a(14, 4, 5)) {
                    PlaybackService playbackService2 = (PlaybackService) this.args;
                    C_2.l(androidx.lifecycle.U_2.f(playbackService2), null, new PlaybackStateChangedJob(playbackService2, null), 3);
                }
                // Codes 8 or 9 rebuild the item list from customLayout() and store it in
                // sessionImpl.B and sessionImpl.t.d. The list is then passed to sessionImpl.d
                // wrapped in W_2.
                if (events.a.a(8, 9)) {
                    PlaybackService playbackService3 = (PlaybackService) this.args;
                    b0_2 session = playbackService3.mediaSession;
                    if (session != null) {
                        Q_2 items = Q_2.k(playbackService3.customLayout());
                        m0_2 sessionImpl = session.a;
                        sessionImpl.B = items;
                        sessionImpl.t.d = items;
                        sessionImpl.d(new W_2(1, items));
                    } else {
                        // This call throws when mediaSession is null; the throw null after it only
                        // satisfies the compiler.
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mediaLibrarySession");
                        throw null;
                    }
                }
                // This is the listener's result; the search kinds return a Pair or null instead.
                return kotlin.Unit.INSTANCE;
        }
    }
}
