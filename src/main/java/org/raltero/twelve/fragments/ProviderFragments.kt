/*
 * Builds the provider dialogs in code. ProviderDialogFragment makes a vertical LinearLayout as the
 * view, row appends text rows to it and close pops the back stack. The selector rebuilds its rows
 * on each emission of all providers and ends them with an add row; a tap makes the repository
 * follow that provider, and a long click opens its information sheet. The information sheet
 * rebuilds from one provider's flow, and for a non-local provider a tap leads to the manage form.
 */
package org.raltero.twelve.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import app.models.Provider
import app.models.ProviderIdentifier
import app.models.ProviderType
import app.search.SearchFlowLambda
import app.viewmodels.ProviderArgumentsViewModel
import app.viewmodels.ProviderViewModel
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import org.raltero.twelve.R
import org.raltero.twelve.TwelveApplication
import org.raltero.twelve.datasources.MediaSources

// A dialog destination (the navigator shows its view in a dialog): a list of rows.
abstract class ProviderDialogFragment : h0.z_2() {
    /**
     * The list is set in onCreateView, so row may only be called once the view exists.
     */
    protected lateinit var list: LinearLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }.also { list = it }

    /**
     * The padding is in pixels. A row without onClick gets no click listener. The TextView is
     * returned so callers can add a long click.
     */
    protected fun row(text: CharSequence, onClick: (() -> Unit)? = null) = TextView(requireContext()).apply {
        this.text = text
        setPadding(48, 32, 48, 32)
        onClick?.let { setOnClickListener { _ -> it() } }
        list.addView(this)
    }

    protected fun close() {
        (a.a_2.t(this) as NavController).popBackStack()
    }
}

/** The local library and every server account; picking one makes it the library's source. */
class ProviderSelectorDialogFragment : ProviderDialogFragment() {
    val viewModel by screenViewModel<ProviderArgumentsViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.repository.allProvidersFlow.collect { providers ->
                list.removeAllViews()
                for (provider in providers) {
                    // Returning true consumes the long click, so a tap does not also fire.
                    row(provider.name) { select(provider) }.setOnLongClickListener {
                        i2.g_2.L(a.a_2.t(this@ProviderSelectorDialogFragment), R.id.fragment_provider_information,
                            app.ui.shape.EdgeShape.providerArgs(ProviderIdentifier(provider.type, provider.typeId)), null, 0)
                        true
                    }
                }
                // The add row always comes last. It closes the selector before opening the form
                // for a new provider.
                row(requireContext().getString(R.string.provider_add)) {
                    close()
                    i2.g_2.L(a.a_2.t(this@ProviderSelectorDialogFragment), R.id.fragment_manage_provider,
                        app.ui.shape.EdgeShape.providerArgsWithDefaults(null, null, 1), null, 0)
                }
            }
        }
    }

    // The library follows the provider's row (SearchFlowLambda kind 11): its edits, and its deletion back to the local source.
    private fun select(provider: Provider) {
        // The library follows this provider's row from now on. Each bundle that row emits is
        // turned into a MediaSources source, and then the selector closes.
        val identifier = ProviderIdentifier(provider.type, provider.typeId)
        val app = requireContext().applicationContext as TwelveApplication
        app.mediaRepository.follow(flow<Any?> { SearchFlowLambda(11, viewModel)(this, identifier) }) { MediaSources.create(app, identifier, it) }
        close()
    }
}

/** The name and kind of the provider that the arguments name (SearchFlowLambda kind 17); tapping a server opens it for editing. */
class ProviderInformationBottomSheetDialogFragment : ProviderDialogFragment() {
    val viewModel by screenViewModel<ProviderViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The identifier comes from the "provider_identifier" argument as a ProviderIdentifier.
        val identifier = requireArguments().getSerializable("provider_identifier", ProviderIdentifier::class.java)
        viewLifecycleOwner.lifecycleScope.launch {
            flow<Any?> { SearchFlowLambda(17, viewModel)(this, identifier) }.collect { state ->
                list.removeAllViews()
                ((state as? app.data.SuccessResult<*>)?.data as? Provider)?.let {
                    val text = requireContext().getString(R.string.provider_information, it.name, it.type.name.lowercase())
                    // The text holds the provider's name and its type in lower case. A local
                    // provider's row has no tap action.
                    row(text, if (it.type == ProviderType.LOCAL) null else ({ edit(ProviderIdentifier(it.type, it.typeId)) }))
                }
            }
        }
    }

    // Opened from the selector: both dialogs close before the form opens.
    private fun edit(identifier: ProviderIdentifier) {
        // The controller is taken once, before the two pops, and used again for the navigation
        // after them.
        val navController = a.a_2.t(this)
        (navController as NavController).run { popBackStack(); popBackStack() }
        i2.g_2.L(navController, R.id.fragment_manage_provider, app.ui.shape.EdgeShape.providerArgsWithDefaults(null, identifier, 0), null, 0)
    }
}
