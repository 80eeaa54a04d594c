/*
 * Provides one suspend function object whose behavior is picked by an integer kind, so many view
 * models can share one class for their flow operators. Most kinds cast the receiver to a
 * FlowCollector, use the incoming value as a key (a Uri, a SortingRule, a ProviderIdentifier, a
 * controller or a query), look up a repository flow through the view model passed as argument, and
 * forward every emission with emitAll. Kinds 10 and 13 instead read the player state and return a
 * state object to the caller. The default branch for search reuses kind 1 by building a nested
 * instance for each source.
 */
package app.search

import android.app.Application
import android.net.Uri
import android.os.Bundle
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.database.dao.JellyfinProviderCallable
import app.database.dao.JellyfinProviderDao_Impl
import app.database.dao.SubsonicProviderCallable
import app.events.ControllerFlow
import app.events.ControllerStartLambda
import app.events.EventsFlow
import app.ext.mapControllerEvents
import app.items.IndexedItemsLambda
import app.items.IndexedItemsSource
import app.media.MediaSource
import app.models.ErrorStatus
import app.models.ErrorType
import app.models.IdleState
import app.models.ItemState
import app.models.NoItemState
import app.models.PlayerState
import app.models.Provider
import app.models.ProviderIdentifier
import app.models.ProviderType
import app.models.SortingRule
import app.models.SuccessStatus
import app.repository.JellyfinArgumentsLambda
import app.repository.ProviderLookupLambda
import app.repository.SortedMediaLambda
import app.repository.SourceStatusLookup
import app.repository.SubsonicArgumentsLambda
import app.viewmodels.CategoriesViewModel
import app.viewmodels.CategoryViewModel
import app.viewmodels.CollectionViewModel
import app.viewmodels.CollectionsViewModel
import app.viewmodels.ControllerEventsViewModel
import app.viewmodels.ControllerStateViewModel
import app.viewmodels.GroupViewModel
import app.viewmodels.GroupsViewModel
import app.viewmodels.ListViewModel
import app.viewmodels.ListsViewModel
import app.viewmodels.PlayerItemViewModel
import app.viewmodels.PlayerStateViewModel
import app.viewmodels.ProviderArgumentsViewModel
import app.viewmodels.ProviderStateLambda
import app.viewmodels.ProviderViewModel
import app.viewmodels.SearchViewModel
import app.viewmodels.SelectedListViewModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.transformLatest

/**
 * Flow transformations shared by several view models, selected by [kind].
 * Most kinds receive a [FlowCollector] and a value and emit into the collector;
 * kinds 10 and 13 receive a player and its state and return a result instead.
 */
@OptIn(ExperimentalCoroutinesApi::class)
internal class SearchFlowLambda(
    private val kind: Int,
    private val argument: Any,
) : suspend (Any?, Any?) -> Any? {
    /**
     * The casts to function types and generic collectors cannot be checked at runtime, so a wrong
     * argument for a kind shows up as a ClassCastException in the branch that uses it.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(
        receiver: Any?,
        value: Any?,
    ): Any? =
        when (kind) {
            // Emits exactly one value, the transform's result for the incoming value, and then
            // returns; the collector receives nothing else from this call.
            0 -> {
                val transform = argument as suspend (Any?) -> Any?
                (receiver as FlowCollector<Any?>).emit(transform(value))
            }

            // The query is used unchanged here, so any wildcards must already be in the string;
            // the default branch passes "%foo%" for the input "foo".
            1 -> {
                val query = argument as String
                val source = value as MediaSource
                (receiver as FlowCollector<Any?>).emitAll(source.search(query))
            }

            // A provider matches only when both type and typeId are equal.
            2 -> {
                val identifier = argument as ProviderIdentifier
                val sources = value as List<Pair<Provider, MediaSource?>>
                // First source whose provider matches the identifier
                val match = sources.firstOrNull { (provider, _) ->
                    identifier.type == provider.type && identifier.typeId == provider.typeId
                }
                // Falls back to a single NOT_FOUND error in two cases: no provider matches, or the
                // matching pair has a null MediaSource.
                val statusFlow = match?.second?.let { SourceStatusLookup.instance.statusFlow(it) }
                    ?: flowOf(ErrorStatus(ErrorType.NOT_FOUND, null))
                (receiver as FlowCollector<Any?>).emitAll(statusFlow)
            }

            3 -> {
                // toInt truncates, so a Double 2.7 becomes index 2.
                val index = (value as Number).toInt()
                // The flow builder runs IndexedItemsLambda as its block each time the resulting
                // flow is collected.
                val itemsFlow = flow(IndexedItemsLambda(index, argument as IndexedItemsSource))
                (receiver as FlowCollector<Any?>).emitAll(itemsFlow)
            }

            4 -> {
                val uri = value as Uri
                val repository = (argument as CollectionViewModel).repository
                (receiver as FlowCollector<Any?>).emitAll(repository.collection(uri))
            }

            5 -> {
                // Kinds 5, 7, 9 and 16 share this shape and differ only in the view model and the
                // second argument passed to SortedMediaLambda.
                val sortingRule = value as SortingRule
                // transformLatest cancels the sort still running for an older source emission when
                // a new one arrives, so only the newest source is sorted to completion.
                val repository = (argument as CollectionsViewModel).repository
                (receiver as FlowCollector<Any?>).emitAll(
                    repository.sourceFlow.transformLatest(SortedMediaLambda(sortingRule, 0))
                )
            }

            6 -> {
                val uri = value as Uri
                val repository = (argument as GroupViewModel).repository
                (receiver as FlowCollector<Any?>).emitAll(repository.group(uri))
            }

            7 -> {
                val sortingRule = value as SortingRule
                val repository = (argument as GroupsViewModel).repository
                (receiver as FlowCollector<Any?>).emitAll(
                    repository.sourceFlow.transformLatest(SortedMediaLambda(sortingRule, 1))
                )
            }

            8 -> {
                val uri = value as Uri
                val repository = (argument as CategoryViewModel).repository
                (receiver as FlowCollector<Any?>).emitAll(repository.category(uri))
            }

            9 -> {
                val sortingRule = value as SortingRule
                val repository = (argument as CategoriesViewModel).repository
                (receiver as FlowCollector<Any?>).emitAll(
                    repository.sourceFlow.transformLatest(SortedMediaLambda(sortingRule, 2))
                )
            }

            // Returns a state instead of emitting, so the caller uses this result as the mapped
            // value.
            10 -> {
                val player = receiver as n0.J_2
                when (value as PlayerState) {
                    // In the IDLE state the player is not read and the context is not fetched.
                    PlayerState.IDLE -> IdleState()
                    else -> {
                        val context = (argument as PlayerStateViewModel).getApplication<Application>()
                        val item = android.support.v4.media.session.b_2.k0(player, context)
                        // A null result from k0 gives NoItemState instead of an error.
                        if (item != null) ItemState(item) else NoItemState()
                    }
                }
            }

            // The when below is used as a value, so it must cover every ProviderType; a new type
            // needs its own branch here.
            11 -> {
                val identifier = value as ProviderIdentifier
                val repository = (argument as ProviderArgumentsViewModel).repository
                val argumentsFlow = when (identifier.type) {
                    // Local providers need no stored settings, so a single empty Bundle is
                    // emitted.
                    ProviderType.LOCAL -> flowOf(Bundle.EMPTY)

                    ProviderType.SUBSONIC -> {
                        val database = repository.database
                        val dao = database.getSubsonicProviderDao()
                        val typeId = identifier.typeId
                        // The second argument declares one bind slot, which the next line fills at
                        // index 1, because SQLite bind indices start at 1.
                        val query = RoomSQLiteQuery.acquire(
                            "SELECT * FROM SubsonicProvider WHERE subsonic_provider_id = ?", 1
                        )
                        query.bindLong(1, typeId)
                        // Room watches the listed tables and runs the query again after each
                        // change to them, so edits to this provider emit new arguments.
                        val tables = arrayOf("SubsonicProvider")
                        val callable = SubsonicProviderCallable(dao, query, 1)
                        // Each query result is passed through mapLatest, which drops an unfinished
                        // conversion when a newer row arrives.
                        CoroutinesRoom.createFlow(dao.database, false, tables, callable)
                            .mapLatest(SubsonicArgumentsLambda(2))
                    }

                    ProviderType.JELLYFIN -> {
                        val database = repository.database
                        // Unlike the Subsonic branch, the DAO is cast to its generated
                        // implementation before it is given to the callable.
                        val dao = database.getJellyfinProviderDao() as JellyfinProviderDao_Impl
                        val typeId = identifier.typeId
                        val query = RoomSQLiteQuery.acquire(
                            "SELECT * FROM JellyfinProvider WHERE jellyfin_provider_id = ?", 1
                        )
                        query.bindLong(1, typeId)
                        val tables = arrayOf("JellyfinProvider")
                        val callable = JellyfinProviderCallable(dao, query, 1)
                        CoroutinesRoom.createFlow(dao.database, false, tables, callable)
                            .mapLatest(JellyfinArgumentsLambda(2))
                    }
                }
                (receiver as FlowCollector<Any?>).emitAll(argumentsFlow)
            }

            12 -> {
                // A null Uri produces one NOT_FOUND error and the repository is not asked.
                val uri = value as Uri?
                val listFlow = if (uri != null) {
                    (argument as SelectedListViewModel).repository.list(uri)
                } else {
                    flowOf(ErrorStatus(ErrorType.NOT_FOUND, null))
                }
                (receiver as FlowCollector<Any?>).emitAll(listFlow)
            }

            // Follows the same path as kind 10 but returns a status: null when IDLE, otherwise
            // success with the item, or NOT_FOUND when k0 returns null.
            13 -> {
                val player = receiver as n0.J_2
                when (value as PlayerState) {
                    PlayerState.IDLE -> null
                    else -> {
                        val context = (argument as PlayerItemViewModel).getApplication<Application>()
                        val item = android.support.v4.media.session.b_2.k0(player, context)
                        if (item != null) SuccessStatus(item) else ErrorStatus(ErrorType.NOT_FOUND, null)
                    }
                }
            }

            // Each new controller value starts its event mapping over the shared eventsFlow of the
            // view model.
            14 -> {
                val controller = value as z1.w_2
                val eventsFlow = (argument as ControllerEventsViewModel).eventsFlow
                (receiver as FlowCollector<Any?>).emitAll(controller.mapControllerEvents(eventsFlow))
            }

            15 -> {
                val uri = value as Uri
                val repository = (argument as ListViewModel).repository
                (receiver as FlowCollector<Any?>).emitAll(repository.list(uri))
            }

            16 -> {
                val sortingRule = value as SortingRule
                val repository = (argument as ListsViewModel).repository
                (receiver as FlowCollector<Any?>).emitAll(
                    repository.sourceFlow.transformLatest(SortedMediaLambda(sortingRule, 3))
                )
            }

            // The mapping runs in two stages: first the provider for the identifier is looked up
            // in the full provider list, then that result is turned into a state.
            17 -> {
                val identifier = value as ProviderIdentifier?
                val stateFlow = if (identifier != null) {
                    val repository = (argument as ProviderViewModel).repository
                    repository.allProvidersFlow
                        .mapLatest(ProviderLookupLambda(identifier))
                        .mapLatest(ProviderStateLambda(2))
                } else {
                    // Without an identifier there is nothing to look up, so a single IdleState is
                    // emitted.
                    flowOf(IdleState())
                }
                (receiver as FlowCollector<Any?>).emitAll(stateFlow)
            }

            // The events flow is wrapped twice with the same controller, and ControllerStartLambda
            // is attached at the outer layer.
            18 -> {
                val controller = value as z1.w_2
                val eventsFlow = (argument as ControllerStateViewModel).eventsFlow
                val controllerFlow = ControllerFlow(
                    ControllerFlow(EventsFlow(eventsFlow, 7), controller, 9),
                    ControllerStartLambda(controller),
                )
                (receiver as FlowCollector<Any?>).emitAll(controllerFlow)
            }

            else -> {
                // Trimming makes a whitespace-only query count as empty: "  foo " becomes "foo",
                // and "   " becomes null.
                val query = (value as String).trim().takeIf { it.isNotEmpty() }
                // Every kind outside 0 to 18 falls through to this branch, so a mistyped kind is
                // handled as a search and cast to String.
                val resultsFlow = if (query != null) {
                    // Match the query anywhere in the text
                    val pattern = "%$query%"
                    val repository = (argument as SearchViewModel).repository
                    // For each source emission, a nested kind 1 instance emits that source's
                    // search results into this transform's collector; a newer source cancels the
                    // search still running.
                    repository.sourceFlow.transformLatest { SearchFlowLambda(1, pattern)(this, it) }
                } else {
                    // An empty query gives an immediate empty success, so no source is searched.
                    flowOf(SuccessStatus(emptyList<Any?>()))
                }
                (receiver as FlowCollector<Any?>).emitAll(resultsFlow)
            }
        }
}
