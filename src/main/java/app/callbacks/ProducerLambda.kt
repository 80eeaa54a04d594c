/*
 * Holds one zero-argument function whose integer id picks a producer that builds a value from the
 * stored receiver self. Case 0 makes a NavInflater from a NavController. Case 1 builds a
 * NavController for a NavHostFragment: it moves the lifecycle observer to the fragment, binds the
 * view model, registers dialog and fragment navigators, restores back-stack and graph-id state,
 * and registers providers that save both again. The other cases yield a ViewModelStoreOwner, by
 * calling create() on a collector, by returning self cast to a fragment, or by invoking another
 * ProducerLambda. Every branch casts self unchecked, so a receiver of the wrong type fails with
 * ClassCastException only when invoke runs.
 */
package app.callbacks

import android.os.Bundle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavBackStackEntryState
import androidx.navigation.NavController
import androidx.navigation.NavControllerViewModel
import androidx.navigation.NavInflater
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import app.ui.collectors.BackStackViewModelProvider
import app.ui.collectors.ComponentViewModelProvider
import app.ui.collectors.DestinationViewModelProvider
import app.ui.collectors.DialogViewModelProvider
import app.ui.collectors.FragmentHostProvider
import app.ui.collectors.FragmentViewModelProvider
import app.ui.collectors.NavBackStackOwnerProvider
import app.ui.collectors.PlaybackViewModelProvider
import app.ui.collectors.SavedStateViewModelProvider
import app.ui.collectors.ViewModelOwnerProvider
import app.ui.collectors.ViewModelStoreOwnerProvider
import app.ui.collectors.ViewModelStoreProvider
import kotlin.jvm.internal.Lambda
import org.raltero.twelve.fragments.CreatePlaylistDialogFragment
import org.raltero.twelve.fragments.ManageProviderFragment
import org.raltero.twelve.fragments.MediaItemBottomSheetDialogFragment
import org.raltero.twelve.fragments.NowPlayingFragment
import org.raltero.twelve.fragments.NowPlayingStatsDialogFragment
import org.raltero.twelve.fragments.PlaybackControlBottomSheetDialogFragment
import org.raltero.twelve.fragments.ProviderInformationBottomSheetDialogFragment

/** Shared producer lambda; [id] selects what is produced from [self]. */
class ProducerLambda(private val id: Int, private val self: Any) : Lambda<Any>(0), Function0<Any> {

	/**
	 * Nothing is cached, so each call runs its branch again. A caller that needs a single instance
	 * must keep the result itself.
	 */
	override fun invoke(): Any {
		return when (id) {
			0 -> {
				val navController = self as NavController
				NavInflater(navController.context, navController.navigatorProvider)
			}
			1 -> {
				// Builds the fragment's NavController and restores its saved state
				val fragment = self as NavHostFragment
				// Before the fragment is attached there is no context, so the call throws rather
				// than returning a half-built controller.
				val context = fragment.context
					?: throw IllegalStateException("NavController cannot be created before the fragment is attached")
				val navController = NavController(context)
				// The controller is new, so its previous owner is normally null and the safe calls
				// skip removeObserver. The observer is then moved so that it follows only the
				// fragment's lifecycle.
				if (fragment != navController.lifecycleOwner) {
					val lifecycleOwner = navController.lifecycleOwner
					val lifecycleObserver = navController.lifecycleObserver
					lifecycleOwner?.lifecycle?.removeObserver(lifecycleObserver)
					navController.lifecycleOwner = fragment
					fragment.lifecycle.addObserver(lifecycleObserver)
				}
				val viewModelStore = fragment.viewModelStore
				// The view model may only change while the back queue is empty. Here that holds
				// because setGraph has not yet run.
				if (navController.viewModel != NavControllerViewModel.getInstance(viewModelStore)) {
					if (!navController.backQueue.isEmpty()) {
						throw IllegalStateException("ViewModelStore should be set before setGraph call")
					}
					navController.viewModel = NavControllerViewModel.getInstance(viewModelStore)
				}
				val navigatorProvider = navController.navigatorProvider
				// Both navigators use the fragment's childFragmentManager, so destinations are
				// added as child fragments of this host.
				navigatorProvider.addNavigator(
					DialogFragmentNavigator(fragment.requireContext(), fragment.childFragmentManager)
				)
				val fragmentId = fragment.id
				// Falls back to the default container when the fragment has no id
				val containerId = if (fragmentId == 0 || fragmentId == -1) org.raltero.twelve.R.id.navHostFragment else fragmentId
				navigatorProvider.addNavigator(
					FragmentNavigator(fragment.requireContext(), fragment.childFragmentManager, containerId)
				)
				val savedStateRegistry = fragment.savedStateRegistry
				// The registry returns this bundle only once. On a first creation it is null, and
				// the whole restore block is skipped.
				val navState = savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:navControllerState")
				if (navState != null) {
					// Setting the class loader lets the parcelables below be read back as the
					// app's own classes.
					navState.classLoader = context.classLoader
					navController.navigatorStateToRestore = navState.getBundle("android-support-nav:controller:navigatorState")
					navController.backStackToRestore = navState.getParcelableArray("android-support-nav:controller:backStack")
					val backStackStates = navController.backStackStates
					// The map is cleared first so that the restored entries are the only ones
					// present.
					backStackStates.clear()
					val backStackDestIds = navState.getIntArray("android-support-nav:controller:backStackDestIds")
					val backStackIds = navState.getStringArrayList("android-support-nav:controller:backStackIds")
					if (backStackDestIds != null && backStackIds != null) {
						var index = 0
						// The two arrays are paired by index, so backStackIds needs at least as
						// many entries as backStackDestIds. For example, destIds [5, 9] and ids
						// ["a", "b"] map 5 to "a" and 9 to "b".
						for (destId in backStackDestIds) {
							navController.backStackMap[destId] = backStackIds[index]
							index++
						}
					}
					val backStackStateIds = navState.getStringArrayList("android-support-nav:controller:backStackStates")
					if (backStackStateIds != null) {
						for (stateId in backStackStateIds) {
							// Each saved state lives under its own key, made by adding the state
							// id to the shared prefix.
							val parcelableArray = navState.getParcelableArray(
								"android-support-nav:controller:backStackStates:$stateId"
							)
							if (parcelableArray != null) {
								// addLast keeps the saved order of the entries, so the back stack
								// rebuilds in its original sequence.
								val backStackState = ArrayDeque<NavBackStackEntryState>(parcelableArray.size)
								for (parcelable in parcelableArray) {
									backStackState.addLast(parcelable as NavBackStackEntryState)
								}
								backStackStates[stateId] = backStackState
							}
						}
					}
					navController.deepLinkHandled = navState.getBoolean("android-support-nav:controller:deepLinkHandled")
				}
				savedStateRegistry.registerSavedStateProvider("android-support-nav:fragment:navControllerState") {
					// This runs at save time, and a null result from saveState is stored as an
					// empty bundle.
					navController.saveState() ?: Bundle.EMPTY
				}
				val graphIdState = savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:graphId")
				if (graphIdState != null) {
					// A restored graph id overrides whatever the fragment held, so the branch
					// below inflates that graph instead of reading the arguments.
					fragment.graphId = graphIdState.getInt("android-support-nav:fragment:graphId")
				}
				savedStateRegistry.registerSavedStateProvider("android-support-nav:fragment:graphId") {
					// A graph id of 0 means no graph, so only an empty bundle is saved.
					if (fragment.graphId != 0) {
						Bundle().apply { putInt("android-support-nav:fragment:graphId", fragment.graphId) }
					} else {
						Bundle.EMPTY
					}
				}
				val graphId = fragment.graphId
				// A nonzero saved graph wins and is set with null start arguments. Otherwise the
				// graph id and start arguments are read from the fragment arguments. If both ids
				// are 0, no graph is set at all.
				if (graphId != 0) {
					navController.setGraph(navController.navInflater.inflate(graphId), null)
				} else {
					val arguments = fragment.arguments
					val argumentsGraphId = arguments?.getInt("android-support-nav:fragment:graphId") ?: 0
					val startDestinationArgs = arguments?.getBundle("android-support-nav:fragment:startDestinationArgs")
					if (argumentsGraphId != 0) {
						navController.setGraph(navController.navInflater.inflate(argumentsGraphId), startDestinationArgs)
					}
				}
				navController
			}
			// Collector cases cast the result of create() to ViewModelStoreOwner, so a result of
			// any other type throws here.
			2 -> (self as ViewModelStoreOwnerProvider).create() as ViewModelStoreOwner
			3 -> (self as ViewModelStoreProvider).create() as ViewModelStoreOwner
			4 -> (self as ViewModelOwnerProvider).create() as ViewModelStoreOwner
			5 -> (self as BackStackViewModelProvider).create() as ViewModelStoreOwner
			6 -> (self as SavedStateViewModelProvider).create() as ViewModelStoreOwner
			7 -> (self as DestinationViewModelProvider).create() as ViewModelStoreOwner
			// Fragment cases return self after the cast, without calling create().
			8 -> self as CreatePlaylistDialogFragment
			// self is another ProducerLambda, so this case delegates to it and casts whatever that
			// one produces.
			9 -> (self as ProducerLambda).invoke() as ViewModelStoreOwner
			10 -> (self as PlaybackViewModelProvider).create() as ViewModelStoreOwner
			11 -> (self as NavBackStackOwnerProvider).create() as ViewModelStoreOwner
			12 -> (self as ComponentViewModelProvider).create() as ViewModelStoreOwner
			13 -> (self as DialogViewModelProvider).create() as ViewModelStoreOwner
			// Cases 13, 14 and 15 behave the same way.
			14 -> (self as DialogViewModelProvider).create() as ViewModelStoreOwner
			15 -> (self as DialogViewModelProvider).create() as ViewModelStoreOwner
			16 -> self as ManageProviderFragment
			17 -> (self as ProducerLambda).invoke() as ViewModelStoreOwner
			18 -> self as MediaItemBottomSheetDialogFragment
			19 -> (self as ProducerLambda).invoke() as ViewModelStoreOwner
			20 -> self as NowPlayingFragment
			21 -> (self as ProducerLambda).invoke() as ViewModelStoreOwner
			22 -> self as NowPlayingStatsDialogFragment
			23 -> (self as ProducerLambda).invoke() as ViewModelStoreOwner
			24 -> self as PlaybackControlBottomSheetDialogFragment
			25 -> (self as ProducerLambda).invoke() as ViewModelStoreOwner
			26 -> (self as FragmentViewModelProvider).create() as ViewModelStoreOwner
			// The receiver is returned as it is, and create() is not called.
			27 -> self as FragmentHostProvider
			28 -> (self as ProducerLambda).invoke() as ViewModelStoreOwner
			else -> self as ProviderInformationBottomSheetDialogFragment
		}
	}
}
