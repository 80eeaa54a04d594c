/*
 * Each library tab's list is built from a saved sorting rule, and each subclass only fixes the
 * query kind and the two preference keys it uses. The rule is read from the app's default
 * preference file and read again whenever either key changes. sortingRule keeps the latest rule,
 * and items runs the tab's query on Dispatchers.IO again for every new rule. The subclasses only
 * re-expose the two flows under other names.
 */
package app.viewmodels

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.viewModelScope
import app.flow.PreferenceStore
import app.media.MediaViewModel
import app.search.SearchFlowLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import model.SortKey
import model.SortingStrategy

/**
 * A library tab: the sorting rule saved under the tab's two keys, and the tab's items sorted by it
 * (SearchFlowLambda [kind] over the current media source). items is null until the first list arrives.
 */
@OptIn(ExperimentalCoroutinesApi::class)
abstract class SortedListViewModel(
    application: Application,
    kind: Int,
    strategyKey: String,
    reverseKey: String,
) : MediaViewModel(application) {
    /**
     * packageName plus "_preferences" is the name PreferenceManager gives the default shared
     * preferences, so values saved through it under these keys are read here.
     */
    val sharedPreferences: SharedPreferences =
        application.getSharedPreferences(application.packageName + "_preferences", Context.MODE_PRIVATE)

    /**
     * The starting value is loaded at once, so the first read is already the saved rule. Eagerly
     * keeps the observer running with no collector. Since SortingStrategy equality looks only at
     * sortKey and flag, a reload giving the same rule is not emitted again.
     */
    val sortingRule: StateFlow<SortingStrategy> = PreferenceStore.observeKeys(
        sharedPreferences,
        arrayOf(strategyKey, reverseKey),
        { PreferenceStore.loadPreference(it as SharedPreferences, strategyKey, reverseKey, DEFAULT_SORTING) },
    ).map { it as SortingStrategy }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        PreferenceStore.loadPreference(sharedPreferences, strategyKey, reverseKey, DEFAULT_SORTING),
    )

    /**
     * transformLatest cancels the running query when a new rule arrives, so an older list cannot
     * replace a newer one. WhileSubscribed stops the query when nobody collects and restarts it on
     * the next subscriber.
     */
    val items: StateFlow<Any?> = sortingRule
        .transformLatest<SortingStrategy, Any?> { SearchFlowLambda(kind, this@SortedListViewModel)(this, it) }
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    companion object {
        // The fallback passed to loadPreference: name order, not reversed.
        val DEFAULT_SORTING = SortingStrategy(SortKey.NAME, false)
    }
}

/**
 * Kind 5 with the album keys; state and event are only other names for items and sortingRule.
 */
class CollectionsViewModel(application: Application) :
    SortedListViewModel(application, 5, "albums_sorting_strategy", "albums_sorting_reverse") {
    val state: StateFlow<Any?> get() = items
    val event: StateFlow<SortingStrategy> get() = sortingRule
}

/**
 * Kind 7 with the artist keys; only the rule gets a second name, and the list stays under items.
 */
class GroupsViewModel(application: Application) :
    SortedListViewModel(application, 7, "artists_sorting_strategy", "artists_sorting_reverse") {
    val valueFlow: StateFlow<SortingStrategy> get() = sortingRule
}

/**
 * Kind 9 with the genre keys; state and event re-expose items and sortingRule.
 */
class CategoriesViewModel(application: Application) :
    SortedListViewModel(application, 9, "genres_sorting_strategy", "genres_sorting_reverse") {
    val state: StateFlow<Any?> get() = items
    val event: StateFlow<SortingStrategy> get() = sortingRule
}

/**
 * Kind 16 with the playlist keys; modelFlow and modelState re-expose items and sortingRule.
 */
class ListsViewModel(application: Application) :
    SortedListViewModel(application, 16, "playlists_sorting_strategy", "playlists_sorting_reverse") {
    val modelFlow: StateFlow<Any?> get() = items
    val modelState: StateFlow<SortingStrategy> get() = sortingRule
}
