/*
 * Feeds the view model's event flow to a StateHolderEventAction for this fragment.
 */
package app.ui.collectors

import app.search.FlowHelpers

suspend fun StateHolderFragment.collectViewModelEvent() = FlowHelpers.collect(viewModel.event, StateHolderEventAction(this, null))
