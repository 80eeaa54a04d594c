/*
 * TaskDispatcher packs many zero-argument Kotlin functions into one class: the constructor stores
 * a case number and two untyped objects, and invoke() switches on that number and casts the
 * objects to the types that case needs. Cases 0 to 2 and 25 undo a registration or release a
 * resource, 3 and 24 fetch data, 4 to 23 pick a view-model factory, and 26 and 27 build
 * serialization metadata. Any other number pulls visualizer data into a data source's buffers and
 * posts it to a renderer. Case 25 and the default case share the controller's visualizer field:
 * once 25 clears it, later default runs find null and skip their reads. A kind paired with objects
 * of the wrong types fails only when invoke() runs, as a ClassCastException.
 */
package app.flow;

import app.model.JellyfinProvider;
import app.net.flow.NetworkScope;
import app.net.flow.NetworkScopeImpl;
import app.repository.ProviderRepository;
import app.ui.collectors.ActivityFragment;
import app.ui.collectors.AlbumsFragment;
import app.ui.collectors.ArtistsFragment;
import app.ui.collectors.GenresFragment;
import app.ui.collectors.PlaylistsFragment;
import visualizer.VisualizerController;
import app.visualizer.render.Renderer;
import app.visualizer.source.NvDataSource;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.audiofx.Visualizer;
import android.os.Message;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.media3.common.Player;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.raltero.twelve.database.TwelveDatabase;
import org.raltero.twelve.database.TwelveDatabase_Impl;
import org.raltero.twelve.fragments.AddOrRemoveFromPlaylistsFragment;
import org.raltero.twelve.fragments.AlbumFragment;
import org.raltero.twelve.fragments.ArtistFragment;
import org.raltero.twelve.fragments.CreatePlaylistDialogFragment;
import org.raltero.twelve.fragments.GenreFragment;
import org.raltero.twelve.fragments.LyricsFragment;
import org.raltero.twelve.fragments.ManageProviderFragment;
import org.raltero.twelve.fragments.MediaItemBottomSheetDialogFragment;
import org.raltero.twelve.fragments.NowPlayingFragment;
import org.raltero.twelve.fragments.NowPlayingStatsDialogFragment;
import org.raltero.twelve.fragments.PlaybackControlBottomSheetDialogFragment;
import org.raltero.twelve.fragments.PlaylistFragment;
import org.raltero.twelve.fragments.ProviderInformationBottomSheetDialogFragment;
import org.raltero.twelve.fragments.ProviderSelectorDialogFragment;
import org.raltero.twelve.fragments.QueueFragment;

/**
 * Several no-argument lambdas sharing one class; {@code kind} selects which body runs.
 */
public final class TaskDispatcher extends Lambda implements Function0 {
    /**
     * Case number read by invoke(); the values 0 to 27 each have their own branch, and every other
     * value, negatives included, falls to the visualizer-polling default.
     */
    public final int kind;
    /**
     * First object, whose runtime type depends on kind (player, preferences, storage manager,
     * fragment, repository, controller, serializer, descriptor or data source); invoke() casts it
     * without checking.
     */
    public final Object subject;
    /**
     * Second object, cast per case the same way; for kinds 4 to 23 it must be a Lazy whose value
     * is a ViewModelStoreOwner.
     */
    public final Object argument;

    /**
     * Parameter order is subject, kind, argument, which differs from the field order, so callers
     * pass the case number in the middle.
     */
    public TaskDispatcher(Object subject, int kind, Object argument) {
        // Arity 0 matches Function0, since invoke() takes no arguments.
        super(0);
        this.kind = kind;
        this.subject = subject;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        // Each branch returns Unit, a fetched value or a built object typed as Object, so callers
        // must cast according to the kind they created.
        switch (this.kind) {
            // Removes the forwarder from the player, after which its sink no longer receives event
            // batches; it must be the same listener instance that was added.
            case 0:
                ((Player) this.subject).removeListener((PlaybackEventForwarder) this.argument);
                return Unit.INSTANCE;
            // Unregisters the key listener from the preferences; this must be the instance that
            // was registered, or the registered one stays active.
            case 1: {
                PreferenceKeyListener preferenceKeyListener = (PreferenceKeyListener) this.argument;
                ((SharedPreferences) this.subject).unregisterOnSharedPreferenceChangeListener(preferenceKeyListener);
                return Unit.INSTANCE;
            }
            // Undoes a storage volume callback registration, again with the same listener object
            // that was registered.
            case 2:
                ((StorageManager) this.subject).unregisterStorageVolumeCallback((StorageVolumeListener) this.argument);
                return Unit.INSTANCE;
            // Reads the volume list from the StorageManager held in argument (not subject, unlike
            // case 2), passes it to f on the subject's q field and wraps whatever comes back in a
            // K3.l_2.
            case 3: {
                List<StorageVolume> list = ((StorageManager) this.argument).getStorageVolumes();
                Object result = ((K3.s_2) this.subject).q.f(list);
                return new K3.l_2(result);
            }
            // Cases 4 to 23: the owner's default view-model factory, else the fragment's own.
            case 4: {
                // getValue() forces the Lazy, so the owner is resolved on the first invocation,
                // not when this object was built.
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.argument).getValue();
                // An owner that does not implement the interface is handled like one that returns
                // a null factory: both fall through to the fragment.
                HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                ViewModelProvider.Factory factory;
                if (factoryOwner != null && (factory = factoryOwner.getDefaultViewModelProviderFactory()) != null) {
                    return factory;
                }
                // The fallback requires subject to be an ActivityFragment; cases 5 to 23 repeat
                // this logic with only the subject's type changed.
                return ((ActivityFragment) this.subject).getDefaultViewModelProviderFactory();
            }
            case 5: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.argument).getValue();
                HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                ViewModelProvider.Factory factory;
                if (factoryOwner != null && (factory = factoryOwner.getDefaultViewModelProviderFactory()) != null) {
                    return factory;
                }
                // Same pattern; a subject of any other fragment type fails the cast here.
                return ((AddOrRemoveFromPlaylistsFragment) this.subject).getDefaultViewModelProviderFactory();
            }
            case 6: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.argument).getValue();
                HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                ViewModelProvider.Factory factory;
                if (factoryOwner != null && (factory = factoryOwner.getDefaultViewModelProviderFactory()) != null) {
                    return factory;
                }
                return ((AlbumFragment) this.subject).getDefaultViewModelProviderFactory();
            }
            case 7: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.argument).getValue();
                HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                ViewModelProvider.Factory factory;
                if (factoryOwner != null && (factory = factoryOwner.getDefaultViewModelProviderFactory()) != null) {
                    return factory;
                }
                return ((AlbumsFragment) this.subject).getDefaultViewModelProviderFactory();
            }
            case 8: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.argument).getValue();
                HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                ViewModelProvider.Factory factory;
                if (factoryOwner != null && (factory = factoryOwner.getDefaultViewModelProviderFactory()) != null) {
                    return factory;
                }
                return ((ArtistFragment) this.subject).getDefaultViewModelProviderFactory();
            }
            case 9: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.argument).getValue();
                HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                ViewModelProvider.Factory factory;
                if (factoryOwner != null && (factory = factoryOwner.getDefaultViewModelProviderFactory()) != null) {
                    return factory;
                }
                return ((ArtistsFragment) this.subject).getDefaultViewModelProviderFactory();
            }
            case 10: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.argument).getValue();
                HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                ViewModelProvider.Factory factory;
                if (factoryOwner != null && (factory = factoryOwner.getDefaultViewModelProviderFactory()) != null) {
                    return factory;
                }
                return ((CreatePlaylistDialogFragment) this.subject).getDefaultViewModelProviderFactory();
            }
            case 11: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.argument).getValue();
                HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                ViewModelProvider.Factory factory;
                if (factoryOwner != null && (factory = factoryOwner.getDefaultViewModelProviderFactory()) != null) {
                    return factory;
                }
                return ((GenreFragment) this.subject).getDefaultViewModelProviderFactory();
            }
            case 12: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.argument).getValue();
                HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                ViewModelProvider.Factory factory;
                if (factoryOwner != null && (factory = factoryOwner.getDefaultViewModelProviderFactory()) != null) {
                    return factory;
                }
                return ((GenresFragment) this.subject).getDefaultViewModelProviderFactory();
            }
            case 13: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.argument).getValue();
                HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                ViewModelProvider.Factory factory;
                if (factoryOwner != null && (factory = factoryOwner.getDefaultViewModelProviderFactory()) != null) {
                    return factory;
                }
                return ((LyricsFragment) this.subject).getDefaultViewModelProviderFactory();
            }
            case 14: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.argument).getValue();
                HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                ViewModelProvider.Factory factory;
                if (factoryOwner != null && (factory = factoryOwner.getDefaultViewModelProviderFactory()) != null) {
                    return factory;
                }
                return ((ManageProviderFragment) this.subject).getDefaultViewModelProviderFactory();
            }
            case 15: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.argument).getValue();
                HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                ViewModelProvider.Factory factory;
                if (factoryOwner != null && (factory = factoryOwner.getDefaultViewModelProviderFactory()) != null) {
                    return factory;
                }
                return ((MediaItemBottomSheetDialogFragment) this.subject).getDefaultViewModelProviderFactory();
            }
            case 16: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.argument).getValue();
                HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                ViewModelProvider.Factory factory;
                if (factoryOwner != null && (factory = factoryOwner.getDefaultViewModelProviderFactory()) != null) {
                    return factory;
                }
                return ((NowPlayingFragment) this.subject).getDefaultViewModelProviderFactory();
            }
            case 17: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.argument).getValue();
                HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                ViewModelProvider.Factory factory;
                if (factoryOwner != null && (factory = factoryOwner.getDefaultViewModelProviderFactory()) != null) {
                    return factory;
                }
                return ((NowPlayingStatsDialogFragment) this.subject).getDefaultViewModelProviderFactory();
            }
            case 18: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.argument).getValue();
                HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                ViewModelProvider.Factory factory;
                if (factoryOwner != null && (factory = factoryOwner.getDefaultViewModelProviderFactory()) != null) {
                    return factory;
                }
                return ((PlaybackControlBottomSheetDialogFragment) this.subject).getDefaultViewModelProviderFactory();
            }
            case 19: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.argument).getValue();
                HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                ViewModelProvider.Factory factory;
                if (factoryOwner != null && (factory = factoryOwner.getDefaultViewModelProviderFactory()) != null) {
                    return factory;
                }
                return ((PlaylistFragment) this.subject).getDefaultViewModelProviderFactory();
            }
            case 20: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.argument).getValue();
                HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                ViewModelProvider.Factory factory;
                if (factoryOwner != null && (factory = factoryOwner.getDefaultViewModelProviderFactory()) != null) {
                    return factory;
                }
                return ((PlaylistsFragment) this.subject).getDefaultViewModelProviderFactory();
            }
            case 21: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.argument).getValue();
                HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                ViewModelProvider.Factory factory;
                if (factoryOwner != null && (factory = factoryOwner.getDefaultViewModelProviderFactory()) != null) {
                    return factory;
                }
                return ((ProviderInformationBottomSheetDialogFragment) this.subject).getDefaultViewModelProviderFactory();
            }
            case 22: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.argument).getValue();
                HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                ViewModelProvider.Factory factory;
                if (factoryOwner != null && (factory = factoryOwner.getDefaultViewModelProviderFactory()) != null) {
                    return factory;
                }
                return ((ProviderSelectorDialogFragment) this.subject).getDefaultViewModelProviderFactory();
            }
            case 23: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.argument).getValue();
                HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                ViewModelProvider.Factory factory;
                if (factoryOwner != null && (factory = factoryOwner.getDefaultViewModelProviderFactory()) != null) {
                    return factory;
                }
                // Last of the factory cases; adding a new fragment means adding another case
                // number and passing it from that fragment.
                return ((QueueFragment) this.subject).getDefaultViewModelProviderFactory();
            }
            // Fetches the stored token for one provider: builds a one-placeholder query, binds the
            // provider's id, runs it and reads column 0 of the first row.
            case 24: {
                NetworkScope networkScope = ((ProviderRepository) this.subject).database.networkScope();
                JellyfinProvider jellyfinProvider = (JellyfinProvider) this.argument;
                NetworkScopeImpl networkScopeImpl = (NetworkScopeImpl) networkScope;
                // The 1 passed with the SQL text is the placeholder count, matching the single
                // bind below.
                K1.t_2 query = K1.t_2.d("SELECT token FROM JellyfinProvider WHERE jellyfin_provider_id = ?", 1);
                // Placeholder indexes start at 1, so index 1 is the only valid slot for this
                // query.
                query.f(1, jellyfinProvider.id);
                TwelveDatabase twelveDatabase = (TwelveDatabase_Impl) networkScopeImpl.database;
                twelveDatabase.b();
                Cursor cursorQuery = q4.c_2.h0(twelveDatabase, query, false);
                try {
                    // No matching row, or a row whose token is SQL NULL, yields null instead of
                    // throwing; if several rows match, only the first is read.
                    return cursorQuery.moveToFirst() && !cursorQuery.isNull(0) ? cursorQuery.getString(0) : null;
                } finally {
                    // The finally block runs after the return value is computed and also on any
                    // exception, so the cursor is closed and e() is called on the query in every
                    // case, cursor first.
                    cursorQuery.close();
                    query.e();
                }
            }
            // The controller's field is cleared before the visualizer is disabled and released, so
            // a later default-case run sees null and skips getFft and getWaveForm instead of
            // calling them on a released object.
            case 25: {
                VisualizerController visualizerController = (VisualizerController) this.subject;
                Visualizer visualizer = (Visualizer) this.argument;
                visualizerController.visualizer = null;
                visualizer.setEnabled(false);
                // A released Visualizer cannot be used again, which is why no reference to it is
                // kept after this point.
                visualizer.release();
                return Unit.INSTANCE;
            }
            // Returns the serializer's descriptor from field b when it is set; otherwise builds
            // one named by the argument string, sized to the number of enum entries, and adds each
            // entry's name() in declaration order with false as the second argument.
            case 26: {
                W3.B_2 serializer = (W3.B_2) this.subject;
                W3.f0_2 descriptor = serializer.b;
                if (descriptor == null) {
                    Enum[] entries = serializer.a;
                    String serialName = (String) this.argument;
                    // Example: an enum with three constants gives entries.length 3, so the
                    // descriptor is created for 3 elements and the loop adds three names in order.
                    descriptor = new W3.A_2(serialName, entries.length);
                    for (Enum entry : entries) {
                        descriptor.m(entry.name(), false);
                    }
                }
                return descriptor;
            }
            // Maps each alternative name to the index of the element that declares it, for the
            // descriptor in subject under the json configuration in argument.
            case 27: {
                Map map = new LinkedHashMap<>();
                X3.c_2 json = (X3.c_2) this.argument;
                N1.e_2 jsonNamingStrategy = json.a;
                U3.g_2 elementDescriptor = (U3.g_2) this.subject;
                // Y3.k.k is called with the descriptor and configuration before any element is
                // scanned; if it throws, no map is built.
                Y3.k.k(elementDescriptor, json);
                int count = elementDescriptor.l();
                for (int index = 0; index < count; index++) {
                    // Annotations of one element; only those that are X3.t_2 instances are kept.
                    Iterable annotations = elementDescriptor.g(index);
                    ArrayList arrayList = new ArrayList<>();
                    for (Object next : annotations) {
                        if (next instanceof X3.t_2) {
                            arrayList.add(next);
                        }
                    }
                    // Only an element with exactly one such annotation contributes names; zero, or
                    // two or more, leave namesAnnotation null and the element is skipped.
                    X3.t_2 namesAnnotation = (X3.t_2) (arrayList.size() == 1 ? arrayList.get(0) : null);
                    if (namesAnnotation != null) {
                        String[] names = namesAnnotation.names();
                        if (names != null) {
                            for (String name : names) {
                                // The error wording depends on the descriptor's kind: "enum value"
                                // when it equals U3.j_2.c, otherwise "property".
                                String kindName = Intrinsics.areEqual(elementDescriptor.i(), U3.j_2.c) ? "enum value" : "property";
                                // A name that is already mapped, by an earlier element or earlier
                                // in the same array, stops the build with S3.k naming both
                                // elements. Example: element 0 lists "id" and element 2 lists
                                // "id"; at index 2 the map already holds "id" to 0, so the message
                                // names elements 2 and 0.
                                if (map.containsKey(name)) {
                                    String message = "The suggested name '" + name + "' for " + kindName + ' ' + elementDescriptor.a(index) + " is already one of the names for " + kindName + ' ' + elementDescriptor.a(((Number) MapsKt.getValue(map, name)).intValue()) + " in " + elementDescriptor;
                                    throw new S3.k(message);
                                }
                                map.put(name, index);
                            }
                        }
                    }
                }
                // With no names found, MapsKt.emptyMap() is returned instead of the empty
                // LinkedHashMap; otherwise the LinkedHashMap keeps insertion order, element by
                // element and name by name.
                return map.isEmpty() ? MapsKt.emptyMap() : map;
            }
            // Polls one frame: FFT data first, then the waveform, each read by the controller's
            // visualizer into the controller's own array and then copied into the data source.
            default: {
                VisualizerController visualizerController2 = (VisualizerController) this.argument;
                Visualizer visualizer2 = visualizerController2.visualizer;
                byte[] waveData = null;
                // getFft returns 0 on success; any other status, or no visualizer at all, leaves
                // fftData null and the whole FFT path is skipped.
                byte[] fftData = (visualizer2 == null || visualizer2.getFft(visualizerController2.fftData) != 0) ? null : visualizerController2.fftData;
                NvDataSource nvDataSource = (NvDataSource) this.subject;
                if (fftData != null) {
                    byte[] fftBuffer = nvDataSource.fftBuffer;
                    // A data source with no FFT buffer ignores the frame without error.
                    if (fftBuffer != null) {
                        // The controller's array and the data source's buffer must have exactly
                        // the same length; a mismatch throws rather than copying a partial frame.
                        if (fftData.length != fftBuffer.length) {
                            throw new IllegalStateException("NVDataSource must provide correct fft data size as it's getDataLength() says.");
                        }
                        // Copying leaves the controller's array free for the next getFft call
                        // while the renderer's handler reads fftBuffer later, when the message is
                        // processed.
                        System.arraycopy(fftData, 0, fftBuffer, 0, fftData.length);
                        Renderer renderer = nvDataSource.getRenderer();
                        // A message is posted only when the renderer's state equals 1 and its FFT
                        // flag is set; otherwise the buffer is still updated but nothing is sent.
                        // The message carries code 5 and fftBuffer itself as its object, not a
                        // copy.
                        if (renderer.state.get() == 1 && renderer.fftEnabled.isSet()) {
                            Message.obtain(renderer.getHandler(), 5, fftBuffer).sendToTarget();
                        }
                    }
                }
                // The field is read again here, so a visualizer cleared by case 25 after the FFT
                // read skips the waveform half.
                Visualizer visualizer3 = visualizerController2.visualizer;
                if (visualizer3 != null && visualizer3.getWaveForm(visualizerController2.waveData) == 0) {
                    waveData = visualizerController2.waveData;
                }
                if (waveData != null) {
                    byte[] waveBuffer = nvDataSource.waveBuffer;
                    if (waveBuffer != null) {
                        // Same length rule as for the FFT data, checked against waveBuffer.
                        if (waveData.length != waveBuffer.length) {
                            throw new IllegalStateException("NVDataSource must provide correct wave data size as it's getDataLength() says.");
                        }
                        System.arraycopy(waveData, 0, waveBuffer, 0, waveData.length);
                        Renderer renderer2 = nvDataSource.getRenderer();
                        // The waveform is posted with code 6 under the same state check, but gated
                        // by its own waveEnabled flag, so FFT and waveform can be turned on
                        // separately.
                        if (renderer2.state.get() == 1 && renderer2.waveEnabled.isSet()) {
                            Message.obtain(renderer2.getHandler(), 6, waveBuffer).sendToTarget();
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
