/*
 * Routes many unrelated Android, menu, media and browser callbacks through one class. The integer
 * type field picks the behaviour, and the target object is what that behaviour works on.
 * Constructors set both. Most methods cast target to the class their branch expects, so a caller
 * must pair each type with a matching target or the first callback fails with ClassCastException.
 * The callbacks cover toolbar and popup menu dispatch, window-inset handling, swipe dismissal,
 * cascading-menu close timing, merged media preparation, audio sink errors and browser child
 * notifications. Two static methods create the database tables and check that a live database has
 * the expected schema.
 */
package app.adapters;

import accessibility.BrowserCallback;

import browser.ChildrenNotifier;
import browser.ChildrenNotifyTask;
import browser.DelayedClose;
import browser.MediaBrowserHost;

import callbacks.ValueListener;

import captions.TimedCues;

import chips.ChipMenuListener;

import common.MediaItem;

import coroutines.ScopeHolder;

import events.RendererState;

import loader.ChildPeriod;
import loader.MergedPeriod;
import loader.OrderedCache;

import menu.CallbackDispatcher;
import menu.CascadingPopup;
import menu.MenuBuilder;
import menu.MenuCallback;
import menu.MenuPresenterCallback;
import menu.ShownMenu;
import menu.SubMenuBuilder;

import menuhost.ProviderEntry;

import migration.ValidationResult;

import playback.PlaybackComponent;

import popup.PopupMenuHolder;

import renderer.DispatchTask;
import renderer.RendererOwner;

import schema.ColumnInfo;
import schema.ForeignKey;
import schema.IndexInfo;
import schema.TableInfo;

import scope.ScopeOwner;
import scope.ScopeOwnerImpl;

import session.BrowserNode;
import session.ChildrenChangeListener;
import session.ChildrenResult;

import sheet.InsetsSheetDialog;
import sheet.SheetInsetsCallback;

import model.SortKey;
import model.SortingStrategy;

import source.ConcatenatedSource;
import source.MediaRepository;
import source.PreparedSource;

import sqlite.DatabaseConnection;

import threads.NamedThreadFactory;

import util.Diagnostics;
import util.Flags;

import viewcompat.InsetsListener;
import viewcompat.MergedFlow;
import viewcompat.WindowInsetsCompat;

import widget.ActionDelegate;
import widget.ActionPresenter;
import widget.MenuItemClickListener;
import widget.MenuItemListener;
import widget.ToolbarHolder;

import android.app.Notification;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.raltero.twelve.ui.views.SortingChip;

public final class TaggedDelegate implements TimedCues, ActionDelegate, ScopeHolder, CallbackDispatcher, MenuCallback, InsetsListener, BrowserCallback, MediaRepository, ChildrenChangeListener, PlaybackComponent {

    // Selects which of the wrapped behaviours the shared callbacks run
    public final int type;
    /**
     * The object the callbacks act on. It is final and set once per instance, and its runtime
     * class decides which casts in the methods succeed.
     */
    public final Object target;

    /**
     * Stores the type and target exactly as given, with no check that they fit each other.
     */
    public TaggedDelegate(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Supplies a fresh container as the target when the caller gives none. Type 18 gets an
     * OrderedCache built with (5, 1.0f, false), type 20 gets an empty SparseArray, and every other
     * value gets an empty LinkedHashSet.
     */
    public TaggedDelegate(int type) {
        this.type = type;
        switch (type) {
            case 18:
                this.target = new OrderedCache(5, 1.0f, false);
                return;
            case 20:
                this.target = new SparseArray<>();
                return;
            default:
                this.target = new LinkedHashSet<>();
                return;
        }
    }

    /**
     * Fixes the type at 24 and keeps the notification as the target.
     */
    public TaggedDelegate(Notification notification) {
        this.type = 24;
        // Calling getClass throws NullPointerException for a null notification, so a null never
        // reaches the final field.
        notification.getClass();
        this.target = notification;
    }

    /**
     * Only type 9 reacts. It forwards the menu to the ActionMenuView's own builder callback, and
     * every other type returns without doing anything.
     */
    @Override
    public void onMenuModeChanged(MenuBuilder menu) {
        switch (type) {
            case 9:
                {
                    MenuCallback listener = ((ActionMenuView) this.target).mMenuBuilderCallback;
                    // If no builder callback is set on the menu view, the mode change is dropped
                    // silently.
                    if (listener != null) {
                        listener.onMenuModeChanged(menu);
                    }
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Stays null unless the view fits system windows, so a view that does not fit them clears
        // its stored insets rather than keeping old ones.
        WindowInsetsCompat insetTopValue = null;
        switch (type) {
            // Type 11 treats the target as an AppBarLayout, type 12 as a CollapsingToolbarLayout,
            // and any other type as a bottom sheet dialog.
            case 11:
                {
                    AppBarLayout layout = (AppBarLayout) this.target;
                    WeakHashMap registry = MergedFlow.registry;
                    if (layout.getFitsSystemWindows()) {
                        insetTopValue = insets;
                    }
                    // Objects.equals handles a null on either side. Layout is requested only when
                    // the stored insets really change, so repeated identical dispatches do not
                    // trigger a new layout pass each time.
                    if (!Objects.equals(layout.lastInsets, insetTopValue)) {
                        layout.lastInsets = insetTopValue;
                        // Drawing stays on only when there is a status bar foreground to paint and
                        // a positive top inset to paint it in. In every other case
                        // setWillNotDraw(true) lets the view skip its draw pass.
                        layout.setWillNotDraw(!(layout.statusBarForeground != null && layout.getTopInset() > 0));
                        layout.requestLayout();
                    }
                    // The insets go back unchanged, so the same values keep flowing to the views
                    // below the app bar.
                    return insets;
                }
            case 12:
                {
                    CollapsingToolbarLayout layout = (CollapsingToolbarLayout) this.target;
                    WeakHashMap registry = MergedFlow.registry;
                    if (layout.getFitsSystemWindows()) {
                        insetTopValue = insets;
                    }
                    if (!Objects.equals(layout.lastInsets, insetTopValue)) {
                        layout.lastInsets = insetTopValue;
                        layout.requestLayout();
                    }
                    // Unlike the app bar branch, this one returns a copy with the system window
                    // insets consumed, so views below the collapsing toolbar receive none of them.
                    return insets.mImpl.consumeSystemWindowInsets();
                }
            default:
                {
                    InsetsSheetDialog sheet = (InsetsSheetDialog) this.target;
                    // A new callback is built on every inset dispatch. The previous one is taken
                    // out of the behaviour's list first, otherwise callbacks holding stale insets
                    // would pile up and all run on each slide.
                    SheetInsetsCallback oldListener = sheet.edgeToEdgeCallback;
                    if (oldListener != null) {
                        sheet.behavior.callbacks.remove(oldListener);
                    }
                    // The callback is built from the sheet view and the insets of this dispatch,
                    // and it is given the dialog's window before it is registered.
                    SheetInsetsCallback listener = new SheetInsetsCallback(sheet.bottomSheet, insets);
                    sheet.edgeToEdgeCallback = listener;
                    listener.setWindow(sheet.getWindow());
                    BottomSheetBehavior behavior = sheet.behavior;
                    SheetInsetsCallback newListener = sheet.edgeToEdgeCallback;
                    ArrayList slideCallbacks = behavior.callbacks;
                    // The contains check keeps the same callback from being registered twice if
                    // this path is reached again before the field changes.
                    if (!slideCallbacks.contains(newListener)) {
                        slideCallbacks.add(newListener);
                    }
                    return insets;
                }
        }
    }

    /**
     * Type 2 holds a thread pool with zero core threads, no practical upper limit and a 60 second
     * keep-alive. Because a SynchronousQueue holds no tasks, each submitted task goes straight to
     * an idle thread or to a new thread, and idle threads end after 60 seconds.
     */
    public TaggedDelegate(NamedThreadFactory threadFactory) {
        this.type = 2;
        this.target = new ThreadPoolExecutor(
                0,
                Integer.MAX_VALUE,
                60L,
                TimeUnit.SECONDS,
                new SynchronousQueue<>(),
                threadFactory);
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        // Type 9 handles a toolbar menu item: registered menu providers are asked first, then the
        // toolbar's own click listener. Every other type handles an item picked from a sorting
        // chip's popup menu.
        switch (type) {
            case 9:
                {
                    MenuItemClickListener presenter = ((ActionMenuView) this.target).mOnMenuItemClickListener;
                    if (presenter != null) {
                        Toolbar toolbar = ((ToolbarHolder) presenter).toolbar;
                        // The provider list is a CopyOnWriteArrayList. Its iterator walks a
                        // snapshot, so providers added or removed during dispatch do not cause
                        // ConcurrentModificationException.
                        Iterator iterator = ((CopyOnWriteArrayList) toolbar.mMenuHostHelper.mMenuProviders).iterator();
                        boolean handled = false;
                        while (true) {
                            if (iterator.hasNext()) {
                                // The first provider that reports the item as handled stops the
                                // loop, and later providers are not asked.
                                if (((ProviderEntry) iterator.next()).owner.onItemSelected()) {
                                    handled = true;
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                        if (handled) {
                            return true;
                        }
                        // The toolbar listener is asked only when no provider handled the item. A
                        // missing listener counts as not handled.
                        MenuItemListener listener = toolbar.mOnMenuItemClickListener;
                        boolean result = listener != null && listener.onMenuItemClick(item);
                        if (result) {
                            return true;
                        }
                    }
                    // False is returned when the menu view has no click listener, and also when
                    // neither the providers nor the toolbar listener handled the item.
                    return false;
                }
            default:
                {
                    ChipMenuListener chipListener = (ChipMenuListener) ((PopupMenuHolder) this.target).itemClickListener;
                    // Without a chip listener on the popup, the selection is reported as
                    // unhandled.
                    if (chipListener == null) {
                        return false;
                    }
                    int initMarker = SortingChip.INIT_MARKER;
                    SortingChip chip = (SortingChip) chipListener.chip;
                    // Turns the chosen menu item id into a sort key through the byMenuItemId
                    // lookup.
                    SortKey strategy = (SortKey) SortKey.byMenuItemId.get(item.getItemId());
                    SortingStrategy currentSorting = chip.sorting;
                    // Direction rule, traced: the current sorting is key A ascending. Picking A
                    // gives A reversed. Picking key B keeps ascending, so B ascending. With no
                    // current sorting, any pick starts non-reversed.
                    boolean reversed = false;
                    if (currentSorting != null && currentSorting.order == strategy) {
                        // Picking the active order again flips its direction
                        reversed = !currentSorting.reversed;
                    } else if (currentSorting != null) {
                        // Switching to a different key carries the current direction over instead
                        // of resetting it.
                        reversed = currentSorting.reversed;
                    }
                    // Only the listener receives the new strategy. chip.sorting is not assigned
                    // here, so the chip's own state changes only if the listener writes it back.
                    ValueListener listener1 = chip.sortingListener;
                    if (listener1 != null) {
                        listener1.onValue(new SortingStrategy(strategy, reversed));
                    }
                    // Once a chip listener exists, the item counts as consumed even if the chip
                    // has no sorting listener.
                    return true;
                }
        }
    }

    /**
     * Each call marks one more child period as prepared. pendingPrepareCount counts the children
     * still pending, and only the call that brings it to zero builds the merged track list. With
     * three children, the first two calls return early and the third does the merge.
     */
    public void onSourcesPrepared() {
        MergedPeriod queue = (MergedPeriod) this.target;
        queue.pendingPrepareCount--;
        if (queue.pendingPrepareCount > 0) {
            return;
        }
        ChildPeriod[] sources = queue.children;
        // The first pass only adds up the children's track group counts, so the array below is
        // sized exactly with no resizing.
        int total = 0;
        for (ChildPeriod source : sources) {
            source.ensurePrepared();
            total += source.trackGroups.length;
        }
        // The second pass copies the groups in child order, and offset is the next free slot. With
        // children holding 2 and 3 groups, slots 0 to 1 come from the first child and slots 2 to 4
        // from the second.
        MediaItem[] mediaItems = new MediaItem[total];
        int offset = 0;
        ChildPeriod[] sources1 = queue.children;
        for (ChildPeriod source : sources1) {
            source.ensurePrepared();
            int sourceSize = source.trackGroups.length;
            int i = 0;
            while (i < sourceSize) {
                source.ensurePrepared();
                mediaItems[offset++] = source.trackGroups.get(i);
                i++;
            }
        }
        // The callback runs only after trackGroups is assigned, so it always sees the complete
        // merged list.
        queue.trackGroups = new ConcatenatedSource(mediaItems);
        queue.callback.onPeriodPrepared(queue);
    }

    /**
     * The error is logged first, then forwarded as a DispatchTask posted to the renderer's event
     * handler. When the dispatcher has no handler, the error is only logged.
     */
    public void onAudioSinkError(Exception e) {
        Diagnostics.logError("MediaCodecAudioRenderer", "Audio sink error", e);
        RendererState dispatcher = ((RendererOwner) target).eventDispatcher;
        Handler handler = dispatcher.handler;
        if (handler != null) {
            handler.post(new DispatchTask(dispatcher, e, 6));
        }
    }

    @Override
    public void onPrepared(PreparedSource source) {
        // The source must be a ChildPeriod because it is cast. Every child that finishes preparing
        // asks the merged period's callback to continue loading the whole period.
        ChildPeriod prepared = (ChildPeriod) source;
        MergedPeriod queue = (MergedPeriod) this.target;
        queue.callback.onContinueLoading(queue);
    }

    @Override
    public int getNextIndex(long position) {
        // Behaves like a single cue at time 0. Any negative position has index 0 ahead of it, and
        // from 0 onward -1 is returned because nothing follows.
        return position < 0 ? 0 : -1;
    }

    @Override
    public List getQueue(long position) {
        // From position 0 on, the whole target list is returned as the active entries, and before
        // that an empty list. The target must be a List for this call.
        return position >= 0 ? (List) this.target : Collections.emptyList();
    }

    @Override
    public long getStartPosition(int shouldBeZero) {
        // Only event index 0 is accepted, and the index test goes to Diagnostics.checkArgument.
        // The one event always starts at 0.
        Diagnostics.checkArgument(shouldBeZero == 0);
        return 0L;
    }

    @Override
    public void onLoadChildrenFailed(int flags, String parentId, int count, ChildrenResult result) {
    }

    @Override
    public int getViewType() {
        // Every instance reports view type 1, whatever its type field holds.
        return 1;
    }

    /**
     * Both paths do the same steps and differ only in whether the result's options Bundle is
     * passed on or null is passed. A null parentId throws IllegalArgumentException either way. The
     * change is recorded on the notifier, then a ChildrenNotifyTask is posted to the host's
     * handler, so listeners are told later on that handler's thread and not inside this call.
     */
    @Override
    public void notifyChildrenChanged(int flags, String parentId, ChildrenResult result) {
        MediaBrowserHost hostWrapper = (BrowserNode) this.target;
        // Options are forwarded only when both the result and its options Bundle are present. A
        // null result falls through to the second path.
        if (result != null && (result.options) != null) {
            Bundle newOptions = result.options;
            int flagValue = Flags.value;

            // getClass throws NullPointerException if the target is null, before the parentId
            // check runs.
            hostWrapper.getClass();
            if (parentId == null) {
                throw new IllegalArgumentException(
                        "parentId cannot be null in notifyChildrenChanged");
            }
            ChildrenNotifier notifier = hostWrapper.notifier;
            notifier.getClass();

            // The change is registered before the task is posted, and the task receives the same
            // parentId and options.
            notifier.registerChange(parentId, newOptions);
            MediaBrowserHost owner = (MediaBrowserHost) notifier.host;
            owner.handler.post(new ChildrenNotifyTask(notifier, parentId, newOptions, 0));
            return;
        }
        if (parentId == null) {
            hostWrapper.getClass();
            throw new IllegalArgumentException(
                    "parentId cannot be null in notifyChildrenChanged");
        }
        ChildrenNotifier notifier = hostWrapper.notifier;
        notifier.getClass();

        // Without options, null is both registered and posted, so the notifier cannot tell a
        // missing result apart from a result without options.
        notifier.registerChange(parentId, (Bundle) null);
        MediaBrowserHost owner = (MediaBrowserHost) notifier.host;
        Handler handler = owner.handler;
        Runnable task = new ChildrenNotifyTask(notifier, parentId, null, 0);
        handler.post(task);
    }

    @Override
    public boolean onSubMenuSelected(MenuBuilder menu) {
        // Selecting the presenter's own root menu is ignored and reported as unhandled. For a
        // submenu, its item id is stored in openSubMenuId before the outer callback is asked. With
        // no outer callback, the result is false.
        ActionPresenter holder = (ActionPresenter) this.target;
        if (menu == holder.menu) {
            return false;
        }
        holder.openSubMenuId = ((SubMenuBuilder) menu).item.id;
        CallbackDispatcher listener = holder.callback;
        return listener != null ? listener.onSubMenuSelected(menu) : false;
    }

    @Override
    public boolean dismissView(View view) {
        // Only a view the behaviour agrees it can swipe away is moved.
        SwipeDismissBehavior behavior = (SwipeDismissBehavior) this.target;
        boolean viewIsValid = behavior.canSwipeDismissView(view);
        if (viewIsValid) {
            WeakHashMap registry = MergedFlow.registry;
            boolean rtl;
            // Layout direction 1 is the right-to-left value of View.LAYOUT_DIRECTION_RTL.
            if (view.getLayoutDirection() == 1) {
                rtl = true;
            } else {
                rtl = false;
            }
            int q = behavior.swipeDirection;
            // The view is shifted by one full width and then made transparent. With swipeDirection
            // 1, a left-to-right layout and width 300, the offset is -300, so the view leaves to
            // the left. With direction 0 in a right-to-left layout it also leaves left. Every
            // other combination, including direction 2, moves it right by +300.
            view.offsetLeftAndRight((q == 0 && rtl) || (q == 1 && !rtl) ? -view.getWidth() : view.getWidth());
            view.setAlpha(0.0f);
            return true;
        }
        return false;
    }

    @Override
    public void notifyMenuClosed(MenuBuilder menu, boolean closeAll) {
        // Closing a submenu also closes the whole root menu it hangs from, using close(false),
        // before the outer callback hears of it.
        if (menu instanceof SubMenuBuilder) {
            ((SubMenuBuilder) menu).parentMenu.getRootMenu().close(false);
        }
        CallbackDispatcher listener = ((ActionPresenter) this.target).callback;
        // The outer callback is told about the close only if one is set, and it receives the
        // original menu and the closeAll flag.
        if (listener != null) {
            listener.notifyMenuClosed(menu, closeAll);
        }
    }

    @Override
    public void postDelayedClose(MenuBuilder menu, MenuPresenterCallback callback) {
        // Before anything else, every pending hover message is removed, because a null token
        // matches all callbacks and messages on that handler.
        CascadingPopup parent = (CascadingPopup) this.target;
        ((Handler) parent.hoverHandler)
                .removeCallbacksAndMessages((Object) null);
        ArrayList<ShownMenu> items = parent.showingMenus;
        // Finds where the hovered menu sits among the menus currently shown. A menu that is not
        // shown schedules nothing.
        int index = -1;
        for (int i = 0; i < items.size(); i++) {
            if (menu == ((ShownMenu) items.get(i)).menu) {
                index = i;
                break;
            }
        }
        if (index == -1) {
            return;
        }
        int nextIndex = index + 1;
        // The menu directly after the hovered one is passed to the close task, or null when the
        // hovered menu is the last one. With menus A, B and C showing, hovering B passes C.
        ShownMenu nextItem = nextIndex < items.size() ? (ShownMenu) items.get(nextIndex) : null;

        // The close task is posted with the menu as its token to run 200 ms from now.
        // cancelPendingClose can then remove it by the same token if the pointer settles first.
        DelayedClose closeTask = new DelayedClose(this, nextItem, callback, menu, 4);
        (parent.hoverHandler).postAtTime(closeTask, menu, SystemClock.uptimeMillis() + 200L);
    }

    @Override
    public void cancelPendingClose(MenuBuilder menu, MenuPresenterCallback callback) {
        ((CascadingPopup) this.target).hoverHandler.removeCallbacksAndMessages(menu);
    }

    @Override
    public ScopeOwner getDelegate() {
        // The target must be a ScopeOwnerImpl for this call.
        return (ScopeOwnerImpl) this.target;
    }

    private final void ignoreMenu(MenuBuilder menu) {
    }

    /**
     * For each table, in a fixed order, an expected TableInfo is built and compared with what
     * TableInfo.read finds in the live database. The first mismatch returns a failure whose
     * message holds both descriptions, and later tables are not checked. Success comes back only
     * when all eight tables match.
     */
    public static ValidationResult validateSchema(DatabaseConnection dbConn) {
        HashMap hashMap = new HashMap(2);
        // Read against the CREATE statements in createTables, the first ColumnInfo number is the
        // column's place in the primary key (0 when it is not part of the key), the string after
        // the type is the SQL default, and the final flag matches NOT NULL.
        hashMap.put(
                "audio_uri",
                new ColumnInfo(1, 1, "audio_uri", "TEXT", "''", true));
        hashMap.put(
                "added_at",
                new ColumnInfo(0, 1, "added_at", "TEXT", null, true));

        // Holds the expected foreign keys. Favorite has none, so it stays empty.
        HashSet embeddedAs = new HashSet(0);
        HashSet<IndexInfo> favoriteIndices = new HashSet<>(1);
        // The true flag marks a unique index, matching the CREATE UNIQUE INDEX for this table.
        favoriteIndices.add(
                new IndexInfo(
                        "index_Favorite_audio_uri",
                        true,
                        Arrays.asList("audio_uri"),
                        Arrays.asList("ASC")));

        TableInfo tableInfo = new TableInfo("Favorite", hashMap, embeddedAs, favoriteIndices);

        // The found side is read fresh from the connection for each table, so the result reflects
        // the database as it is now.
        TableInfo tableInfo2 = TableInfo.read(dbConn, "Favorite");
        if (!tableInfo.equals(tableInfo2)) {
            // The message names the table and then lists the expected and the found structure,
            // which makes a mismatch visible when printed.
            return new ValidationResult(
                    "Favorite(org.raltero.twelve.database.entities.Favorite).\n Expected:\n"
                            + tableInfo
                            + "\n Found:\n"
                            + tableInfo2,
                    false);
        }

        // The maps and sets are rebuilt for each table, so no columns, keys or indices leak from
        // one table's expectation into the next.
        hashMap = new HashMap(3);
        hashMap.put("playlist_id", new ColumnInfo(1, 1, "playlist_id", "INTEGER", null, true));
        hashMap.put("name", new ColumnInfo(0, 1, "name", "TEXT", null, true));
        hashMap.put("created_at", new ColumnInfo(0, 1, "created_at", "INTEGER", null, true));
        embeddedAs = new HashSet(0);
        HashSet hashSet = new HashSet(0);
        tableInfo = new TableInfo("Playlist", hashMap, embeddedAs, hashSet);
        tableInfo2 = TableInfo.read(dbConn, "Playlist");
        if (!tableInfo.equals(tableInfo2)) {
            return new ValidationResult(
                    "Playlist(org.raltero.twelve.database.entities.Playlist).\n Expected:\n"
                            + tableInfo
                            + "\n Found:\n"
                            + tableInfo2,
                    false);
        }

        hashMap = new HashMap(3);
        // Key positions 1 and 2 stand for the composite PRIMARY KEY(playlist_id, audio_uri), in
        // that order.
        hashMap.put("playlist_id", new ColumnInfo(1, 1, "playlist_id", "INTEGER", null, true));
        hashMap.put(
                "audio_uri",
                new ColumnInfo(2, 1, "audio_uri", "TEXT", "''", true));
        hashMap.put(
                "last_modified",
                new ColumnInfo(0, 1, "last_modified", "INTEGER", null, true));

        embeddedAs = new HashSet(1);
        // Compared with the SQL, the second argument is the ON DELETE action and the third the ON
        // UPDATE action. Here both are CASCADE.
        embeddedAs.add(new ForeignKey(
                "Playlist",
                "CASCADE",
                "CASCADE",
                Arrays.asList("playlist_id"),
                Arrays.asList("playlist_id")));

        HashSet crossRefIndices = new HashSet(2);
        crossRefIndices.add(new IndexInfo(
                "index_PlaylistItemCrossRef_playlist_id",
                false,
                Arrays.asList("playlist_id"),
                Arrays.asList("ASC")));
        crossRefIndices.add(new IndexInfo(
                "index_PlaylistItemCrossRef_audio_uri",
                false,
                Arrays.asList("audio_uri"),
                Arrays.asList("ASC")));

        tableInfo = new TableInfo("PlaylistItemCrossRef", hashMap, embeddedAs, crossRefIndices);
        tableInfo2 = TableInfo.read(dbConn, "PlaylistItemCrossRef");
        if (!tableInfo.equals(tableInfo2)) {
            return new ValidationResult(
                    "PlaylistItemCrossRef(org.raltero.twelve.database.entities.PlaylistItemCrossRef).\n Expected:\n"
                            + tableInfo
                            + "\n Found:\n"
                            + tableInfo2,
                    false);
        }

        hashMap = new HashMap(3);
        hashMap.put(
                "playlist_index",
                new ColumnInfo(1, 1, "playlist_index", "INTEGER", null, true));
        hashMap.put("resumption_playlist_id", new ColumnInfo(0, 1, "resumption_playlist_id", "INTEGER", null, true));
        hashMap.put("media_id", new ColumnInfo(0, 1, "media_id", "TEXT", null, true));
        embeddedAs = new HashSet(1);
        // Deleting a resumption playlist cascades to its items, while updates take no action. The
        // local column resumption_playlist_id points at resumption_id, a column with a different
        // name.
        embeddedAs.add(new ForeignKey(
                "ResumptionPlaylist",
                "CASCADE",
                "NO ACTION",
                Arrays.asList("resumption_playlist_id"),
                Arrays.asList("resumption_id")));

        HashSet resumptionIndices = new HashSet(2);
        // playlist_index is both the primary key and uniquely indexed, so each index value can
        // appear in only one row of this table.
        resumptionIndices.add(new IndexInfo(
                "index_ResumptionItem_playlist_index",
                true,
                Arrays.asList("playlist_index"),
                Arrays.asList("ASC")));
        resumptionIndices.add(new IndexInfo(
                "index_ResumptionItem_resumption_playlist_id",
                false,
                Arrays.asList("resumption_playlist_id"),
                Arrays.asList("ASC")));

        tableInfo = new TableInfo("ResumptionItem", hashMap, embeddedAs, resumptionIndices);
        tableInfo2 = TableInfo.read(dbConn, "ResumptionItem");
        if (!tableInfo.equals(tableInfo2)) {
            return new ValidationResult(
                    "ResumptionItem(org.raltero.twelve.database.entities.ResumptionItem).\n Expected:\n"
                            + tableInfo
                            + "\n Found:\n"
                            + tableInfo2,
                    false);
        }

        hashMap = new HashMap(3);
        hashMap.put("resumption_id", new ColumnInfo(1, 1, "resumption_id", "INTEGER", null, true));
        hashMap.put("start_index", new ColumnInfo(0, 1, "start_index", "INTEGER", null, true));
        hashMap.put("start_position_ms", new ColumnInfo(0, 1, "start_position_ms", "INTEGER", null, true));
        embeddedAs = new HashSet(0);
        hashSet = new HashSet(0);
        tableInfo = new TableInfo("ResumptionPlaylist", hashMap, embeddedAs, hashSet);
        tableInfo2 = TableInfo.read(dbConn, "ResumptionPlaylist");
        if (!tableInfo.equals(tableInfo2)) {
            return new ValidationResult(
                    "ResumptionPlaylist(org.raltero.twelve.database.entities.ResumptionPlaylist).\n Expected:\n"
                            + tableInfo
                            + "\n Found:\n"
                            + tableInfo2,
                    false);
        }

        // Seven columns are expected here. token is the only one whose final flag is false,
        // matching the one column in the CREATE statement without NOT NULL.
        hashMap = new HashMap(7);
        hashMap.put("jellyfin_provider_id", new ColumnInfo(1, 1, "jellyfin_provider_id", "INTEGER", null, true));
        hashMap.put("name", new ColumnInfo(0, 1, "name", "TEXT", null, true));
        hashMap.put("url", new ColumnInfo(0, 1, "url", "TEXT", null, true));
        hashMap.put("username", new ColumnInfo(0, 1, "username", "TEXT", null, true));
        hashMap.put("password", new ColumnInfo(0, 1, "password", "TEXT", null, true));
        hashMap.put("device_identifier", new ColumnInfo(0, 1, "device_identifier", "TEXT", null, true));
        hashMap.put("token", new ColumnInfo(0, 1, "token", "TEXT", null, false));
        embeddedAs = new HashSet(0);
        hashSet = new HashSet(0);
        tableInfo = new TableInfo("JellyfinProvider", hashMap, embeddedAs, hashSet);
        tableInfo2 = TableInfo.read(dbConn, "JellyfinProvider");
        if (!tableInfo.equals(tableInfo2)) {
            return new ValidationResult(
                    "JellyfinProvider(org.raltero.twelve.database.entities.JellyfinProvider).\n Expected:\n"
                            + tableInfo
                            + "\n Found:\n"
                            + tableInfo2,
                    false);
        }

        hashMap = new HashMap(6);
        hashMap.put("subsonic_provider_id", new ColumnInfo(1, 1, "subsonic_provider_id", "INTEGER", null, true));
        hashMap.put("name", new ColumnInfo(0, 1, "name", "TEXT", null, true));
        hashMap.put("url", new ColumnInfo(0, 1, "url", "TEXT", null, true));
        hashMap.put("username", new ColumnInfo(0, 1, "username", "TEXT", null, true));
        hashMap.put("password", new ColumnInfo(0, 1, "password", "TEXT", null, true));
        // The flag column is expected as INTEGER NOT NULL, the type SQLite uses here for a true or
        // false value.
        hashMap.put("use_legacy_authentication", new ColumnInfo(0, 1, "use_legacy_authentication", "INTEGER", null, true));
        embeddedAs = new HashSet(0);
        hashSet = new HashSet(0);
        tableInfo = new TableInfo("SubsonicProvider", hashMap, embeddedAs, hashSet);
        tableInfo2 = TableInfo.read(dbConn, "SubsonicProvider");
        if (!tableInfo.equals(tableInfo2)) {
            return new ValidationResult(
                    "SubsonicProvider(org.raltero.twelve.database.entities.SubsonicProvider).\n Expected:\n"
                            + tableInfo
                            + "\n Found:\n"
                            + tableInfo2,
                    false);
        }

        hashMap = new HashMap(2);
        hashMap.put("audio_uri", new ColumnInfo(1, 1, "audio_uri", "TEXT", null, true));
        // The default is kept as the text "1", the way DEFAULT 1 appears in the CREATE statement.
        // Expected and found must agree on that form for the comparison to match.
        hashMap.put("play_count", new ColumnInfo(0, 1, "play_count", "INTEGER", "1", true));
        embeddedAs = new HashSet(0);
        hashSet = new HashSet(1);
        hashSet.add(new IndexInfo(
                "index_LocalMediaStats_audio_uri",
                true,
                Arrays.asList("audio_uri"),
                Arrays.asList("ASC")));

        tableInfo = new TableInfo("LocalMediaStats", hashMap, embeddedAs, hashSet);
        tableInfo2 = TableInfo.read(dbConn, "LocalMediaStats");
        if (!tableInfo.equals(tableInfo2)) {
            return new ValidationResult(
                    "LocalMediaStats(org.raltero.twelve.database.entities.LocalMediaStats).\n Expected:\n"
                            + tableInfo
                            + "\n Found:\n"
                            + tableInfo2,
                    false);
        }

        // Success carries no message, only the true flag.
        return new ValidationResult((String) null, true);
    }

    /**
     * Runs the schema statements in a fixed order. Each one uses IF NOT EXISTS, so running it
     * again on an existing database changes nothing. The column types, defaults, keys and indexes
     * here must stay in step with validateSchema, or validation fails on a freshly created
     * database.
     */
    public static void createTables(DatabaseConnection db) {
        db.execSQL(
                "CREATE TABLE IF NOT EXISTS `Favorite` (`audio_uri` TEXT NOT NULL DEFAULT '', `added_at` TEXT NOT NULL, PRIMARY KEY(`audio_uri`))");
        db.execSQL(
                "CREATE UNIQUE INDEX IF NOT EXISTS `index_Favorite_audio_uri` ON `Favorite` (`audio_uri`)");
        db.execSQL(
                "CREATE TABLE IF NOT EXISTS `Playlist` (`playlist_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `created_at` INTEGER NOT NULL)");
        db.execSQL(
                "CREATE TABLE IF NOT EXISTS `PlaylistItemCrossRef` (`playlist_id` INTEGER NOT NULL, `audio_uri` TEXT NOT NULL DEFAULT '', `last_modified` INTEGER NOT NULL, PRIMARY KEY(`playlist_id`, `audio_uri`), FOREIGN KEY(`playlist_id`) REFERENCES `Playlist`(`playlist_id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.execSQL(
                "CREATE INDEX IF NOT EXISTS `index_PlaylistItemCrossRef_playlist_id` ON `PlaylistItemCrossRef` (`playlist_id`)");
        db.execSQL(
                "CREATE INDEX IF NOT EXISTS `index_PlaylistItemCrossRef_audio_uri` ON `PlaylistItemCrossRef` (`audio_uri`)");
        // ResumptionItem is created before ResumptionPlaylist, the table its foreign key names.
        // SQLite accepts this because foreign keys are checked when rows change, not when tables
        // are created.
        db.execSQL(
                "CREATE TABLE IF NOT EXISTS `ResumptionItem` (`playlist_index` INTEGER NOT NULL, `resumption_playlist_id` INTEGER NOT NULL, `media_id` TEXT NOT NULL, PRIMARY KEY(`playlist_index`), FOREIGN KEY(`resumption_playlist_id`) REFERENCES `ResumptionPlaylist`(`resumption_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL(
                "CREATE UNIQUE INDEX IF NOT EXISTS `index_ResumptionItem_playlist_index` ON `ResumptionItem` (`playlist_index`)");
        db.execSQL(
                "CREATE INDEX IF NOT EXISTS `index_ResumptionItem_resumption_playlist_id` ON `ResumptionItem` (`resumption_playlist_id`)");
        db.execSQL(
                "CREATE TABLE IF NOT EXISTS `ResumptionPlaylist` (`resumption_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `start_index` INTEGER NOT NULL, `start_position_ms` INTEGER NOT NULL)");
        db.execSQL(
                "CREATE TABLE IF NOT EXISTS `JellyfinProvider` (`jellyfin_provider_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `url` TEXT NOT NULL, `username` TEXT NOT NULL, `password` TEXT NOT NULL, `device_identifier` TEXT NOT NULL, `token` TEXT)");
        db.execSQL(
                "CREATE TABLE IF NOT EXISTS `SubsonicProvider` (`subsonic_provider_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `url` TEXT NOT NULL, `username` TEXT NOT NULL, `password` TEXT NOT NULL, `use_legacy_authentication` INTEGER NOT NULL)");
        db.execSQL(
                "CREATE TABLE IF NOT EXISTS `LocalMediaStats` (`audio_uri` TEXT NOT NULL, `play_count` INTEGER NOT NULL DEFAULT 1, PRIMARY KEY(`audio_uri`))");
        db.execSQL(
                "CREATE UNIQUE INDEX IF NOT EXISTS `index_LocalMediaStats_audio_uri` ON `LocalMediaStats` (`audio_uri`)");
        // Stores the schema identity hash used by the Room library in a one-row table.
        db.execSQL(
                "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id overwrites any earlier identity row instead of adding a
        // second one.
        db.execSQL(
                "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2d81302619992a856aafa0d57ff30d4f')");
    }
}
