/*
 * Adds subclass levels under each library tab fragment, each leaving the tab's behaviour
 * unchanged, and a fragment that owns one event flow. The owner lookup lives in
 * ViewModelOwnerProducer; its eleven subclasses add nothing, so each resolves the owner the same
 * way.
 */
package app.ui.collectors

import org.raltero.twelve.fragments.ArtistFragment
import org.raltero.twelve.ui.EventFlow

// Second and third names of the library tabs (albums, artists, genres, playlists).
open class AlbumsFragment : app.fragments.AlbumsFragment()
class StateHolderFragment : AlbumsFragment()
open class ArtistsFragment : app.fragments.ArtistsFragment()
class ArtistsViewModel : ArtistsFragment()
open class GenresFragment : app.fragments.GenresFragment()
class MainFragment2 : GenresFragment()
open class PlaylistsFragment : app.fragments.PlaylistsFragment()
class FragmentHostProvider : PlaylistsFragment()

class HostFragment : h0.z_2() {
    /**
     * One flow per host fragment, created with it.
     */
    val mainEventFlow = EventFlow()
}

// Owner producers of `by viewModels(ownerProducer = ...)`: the parent fragment when there is one.
open class ViewModelOwnerProducer(private val fragment: h0.z_2) {
    /**
     * A top-level fragment, with no parent, becomes its own owner, so its view models are scoped
     * to itself; a nested one shares its parent's.
     */
    fun c(): Any = fragment.parentFragment ?: fragment
    /**
     * Returns the same owner as c on every call.
     */
    fun create(): Any = c()
}

class BackStackViewModelProvider(fragment: h0.z_2) : ViewModelOwnerProducer(fragment)
class ComponentViewModelProvider(fragment: h0.z_2) : ViewModelOwnerProducer(fragment)
class DestinationViewModelProvider(fragment: h0.z_2) : ViewModelOwnerProducer(fragment)
class DialogViewModelProvider(fragment: h0.z_2) : ViewModelOwnerProducer(fragment)
class FragmentViewModelProvider(fragment: h0.z_2) : ViewModelOwnerProducer(fragment)
class NavBackStackOwnerProvider(fragment: h0.z_2) : ViewModelOwnerProducer(fragment)
class PlaybackViewModelProvider(fragment: h0.z_2) : ViewModelOwnerProducer(fragment)
class SavedStateViewModelProvider(fragment: h0.z_2) : ViewModelOwnerProducer(fragment)
class ViewModelOwnerProvider(fragment: h0.z_2) : ViewModelOwnerProducer(fragment)
class ViewModelStoreOwnerProvider(fragment: h0.z_2) : ViewModelOwnerProducer(fragment)
class ViewModelStoreProvider(fragment: h0.z_2) : ViewModelOwnerProducer(fragment)
