/*
 * Passes the view model's state flow to FlowHelpers.collect with a ManageProviderAction for this
 * fragment.
 */
package app.ui.collectors

import app.search.FlowHelpers
import org.raltero.twelve.fragments.ManageProviderFragment

suspend fun ManageProviderFragment.collectManageProvider() = FlowHelpers.collect(viewModel.state, ManageProviderAction(this, null))
