/*
 * Routes the view model's event flow into a MainEventAction bound to this fragment.
 */
package app.ui.collectors

import app.search.FlowHelpers

suspend fun MainFragment2.collectMainViewModel() = FlowHelpers.collect(viewModel.event, MainEventAction(this, null))
