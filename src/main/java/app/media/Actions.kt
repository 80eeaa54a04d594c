package app.media

import app.models.ProviderItem
import app.ui.collectors.MainEventAction
import app.ui.collectors.MainFragment2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import org.raltero.twelve.fragments.ManageProviderFragment
import org.raltero.twelve.fragments.PlaylistFragment

// Screen hooks whose work belongs to each screen's view model; the generic one accepts the event and does nothing.
@Suppress("UNUSED_PARAMETER")
suspend fun h0.z_2.viewModelAction(event: Any?) {}

// The playlist screen's actions run under its progress bar: clearing (PlaylistLoadingLambda) and renaming to the text (PlaylistLoaderWithIdLambda).
suspend fun PlaylistFragment.viewModelAction() {
    viewModel.clearPlaylist()
}

suspend fun playlistLoaderAction(fragment: PlaylistFragment, id: String) {
    fragment.viewModel.renamePlaylist(id)
}

/** Collector of a screen's events; kind 9 hands them to MainFragment2. */
class ViewModelAction(private val kind: Int, private val fragment: Any?, completion: Continuation<*>?) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (kind == 9) MainEventAction(fragment as MainFragment2, null)(value)
    }
}

/** Asks the server at the URL (query), as a provider of the type (status), once with the form's account; gives the call's result. */
class ManageProviderLoadAction(
    private val fragment: ManageProviderFragment,
    private val query: String?,
    private val status: ProviderItem?,
    completion: Continuation<*>?,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = fragment.check(query.orEmpty(), status)
}
