/*
 * Feeds the view model's state flow to a StateHolderStateAction for this fragment.
 */
package app.ui.collectors

import app.search.FlowHelpers

suspend fun StateHolderFragment.collectViewModelState() = FlowHelpers.collect(viewModel.state, StateHolderStateAction(this, null))
