/*
 * Feeds the view model's state flow to a MainStateAction bound to this fragment.
 */
package app.ui.collectors

import app.search.FlowHelpers

suspend fun MainFragment2.collectMainState() =
    FlowHelpers.collect(
        viewModel.state,
        MainStateAction(this, null),
    )
