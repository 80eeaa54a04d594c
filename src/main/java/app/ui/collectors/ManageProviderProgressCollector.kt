/*
 * Runs a ManageProviderLoadAction, carrying the query and provider status, through the loading
 * progress bar's withProgress call; either argument may be null.
 */
package app.ui.collectors

import app.media.ManageProviderLoadAction
import app.models.ProviderItem
import org.raltero.twelve.fragments.ManageProviderFragment

suspend fun ManageProviderFragment.collectManageProviderProgress(query: String?, status: ProviderItem?) =
    loadingProgressBar.withProgress(ManageProviderLoadAction(this, query, status, null))
