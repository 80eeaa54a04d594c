/*
 * Drives a form for one Subsonic or Jellyfin server. With a provider_identifier, the stored row is
 * loaded on the IO dispatcher into viewModel.state, and handleState copies it into the fields;
 * without one, the radio buttons pick the kind. Save validates the name and URL, runs
 * collectManageProviderProgress, then adds or updates the row and pops the back stack; delete
 * removes the row and pops it too. The device string is shared: a loaded Jellyfin row overwrites
 * it, and both the Jellyfin check and a new Jellyfin row use it.
 */
package org.raltero.twelve.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.data.ApiError
import app.data.ErrorResult
import app.flow.BackInvokeCompat
import app.media.JellyfinClient
import app.media.SelectorFunction
import app.model.JellyfinProvider
import app.model.SubsonicProvider
import app.models.ProviderIdentifier
import app.models.ProviderType
import app.net.ResourceError
import app.remote.api.SubsonicClient
import app.ui.collectors.collectManageProvider
import app.ui.collectors.collectManageProviderProgress
import app.viewmodels.ScreenViewModel
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.SortKey
import model.SortingStrategy
import org.raltero.twelve.R
import org.raltero.twelve.TwelveApplication
import org.raltero.twelve.ui.views.FullscreenLoadingProgressBar

/**
 * Adds a Subsonic or Jellyfin server, or edits or deletes the one that provider_identifier names: the server is
 * asked once with the given account, and saved if it answers. provider_type, when given, picks the kind to add.
 */
class ManageProviderFragment : h0.z_2() {
    val viewModel by screenViewModel<ScreenViewModel>()
    val loadingProgressBar by lazy { FullscreenLoadingProgressBar(requireContext()) }
    private val app get() = requireContext().applicationContext as TwelveApplication
    private val identifier get() = arguments?.getSerializable("provider_identifier", ProviderIdentifier::class.java)
    /**
     * A random identifier per fragment instance, replaced by the stored one when a Jellyfin row is
     * loaded.
     */
    private var device = UUID.randomUUID().toString()

    // The edited provider's row (viewModel.state) fills the form.
    suspend fun handleState(state: Any?) {
        // A state that arrives after the view is gone is dropped.
        val view = view ?: return
        fun fill(name: String, url: String, username: String, password: String) =
            listOf(R.id.name to name, R.id.url to url, R.id.username to username, R.id.password to password)
                .forEach { (id, text) -> view.requireViewById<EditText>(id).setText(text) }
        // Any other state, null included, leaves the form as it is.
        when (state) {
            is SubsonicProvider -> {
                fill(state.name, state.url, state.username, state.password)
                view.requireViewById<CheckBox>(R.id.useLegacyAuthentication).isChecked = state.useLegacyAuthentication
            }
            is JellyfinProvider -> {
                fill(state.name, state.url, state.username, state.password)
                device = state.deviceIdentifier
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_manage_provider, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val identifier = identifier
        val scope = viewLifecycleOwner.lifecycleScope
        (identifier?.type ?: arguments?.let { BackInvokeCompat.getProviderType(it) as ProviderType? })?.let {
            view.requireViewById<RadioButton>(if (it == ProviderType.SUBSONIC) R.id.providerTypeSubsonic else R.id.providerTypeJellyfin).isChecked = true
        }
        // A saved provider keeps its kind.
        view.requireViewById<View>(R.id.providerType).isVisible = identifier == null
        view.requireViewById<View>(R.id.delete).isVisible = identifier != null
        view.requireViewById<View>(R.id.save).setOnClickListener { scope.launch { save(view, identifier) } }
        scope.launch { collectManageProvider() }
        if (identifier != null) {
            view.requireViewById<View>(R.id.delete).setOnClickListener { scope.launch { delete(identifier) } }
            scope.launch {
                // The DAO is queried on the IO dispatcher, away from the main thread.
                viewModel.state.value = withContext(Dispatchers.IO) {
                    val dao = app.database.getProviderDao()
                    if (identifier.type == ProviderType.SUBSONIC) dao.getSubsonicProvider(identifier.typeId) else dao.getJellyfinProvider(identifier.typeId)
                }
            }
        }
    }

    /**
     * Trims the input, so "  Home  " is stored as "Home".
     */
    private fun text(id: Int) = requireView().requireViewById<EditText>(id).text.toString().trim()
    /**
     * Unlike text(), this does not trim, so spaces around the password are kept.
     */
    private fun password() = requireView().requireViewById<EditText>(R.id.password).text.toString()
    private fun legacy() = requireView().requireViewById<CheckBox>(R.id.useLegacyAuthentication).isChecked

    /** One call to the server at url with the form's account (ManageProviderLoadAction). */
    suspend fun check(url: String, type: ProviderType?): Any? {
        // The account fields are read on the calling thread before the switch to IO, since views
        // must not be touched from the IO dispatcher.
        val username = text(R.id.username)
        val password = password()
        val legacy = legacy()
        return withContext(Dispatchers.IO) {
            // Any type other than SUBSONIC, null included, is checked as a Jellyfin server.
            if (type == ProviderType.SUBSONIC) {
                SubsonicClient(url, username, password, legacy, h4.g_2(File(app.cacheDir, "subsonic_check"), 1024 * 1024)).ping()
            } else {
                // The Jellyfin check uses the shared device string and asks for one album page
                // sorted by name; the answer is returned as is.
                JellyfinClient(url, username, password, device, { null }, {}).fetchAlbumPage(SortingStrategy(SortKey.NAME, false))
            }
        }
    }

    private suspend fun save(view: View, identifier: ProviderIdentifier?) {
        val error = view.requireViewById<TextView>(R.id.error)
        val name = text(R.id.name)
        val url = text(R.id.url)
        // An existing provider keeps its stored kind; a new one is Jellyfin unless the Subsonic
        // button is checked.
        val type = identifier?.type
            ?: if (view.requireViewById<RadioButton>(R.id.providerTypeSubsonic).isChecked) ProviderType.SUBSONIC else ProviderType.JELLYFIN
        val subsonic = type == ProviderType.SUBSONIC
        // The URL check of each kind (SelectorFunction kinds 0 and 4) gives "Invalid URL".
        val invalid = if (name.isEmpty()) R.string.provider_error_missing_fields
            else ((if (subsonic) SelectorFunction.URL_VALIDATOR else SelectorFunction.SECOND_URL_VALIDATOR).invoke(url) as ResourceError?)?.resId
        // For example, an empty name shows the missing-fields text. A named entry shows the
        // validator's resource when the validator returns one, and null lets the save go on.
        if (invalid != null) {
            error.setText(invalid)
            error.visibility = View.VISIBLE
            return
        }
        // Only an ErrorResult stops the save; any other result goes on to store the provider.
        val result = collectManageProviderProgress(url, type)
        if (result is ErrorResult<*>) {
            // Each known API error has its own text; any other error shows the I/O message.
            error.setText(
                when (result.error) {
                    ApiError.INVALID_CREDENTIALS -> R.string.provider_error_invalid_credentials
                    ApiError.NOT_FOUND -> R.string.provider_error_not_found
                    ApiError.INVALID_RESPONSE -> R.string.provider_error_invalid_response
                    ApiError.NOT_IMPLEMENTED -> R.string.provider_error_not_implemented
                    else -> R.string.provider_error_io
                }
            )
            error.visibility = View.VISIBLE
            return
        }
        // The fields are read again after the check, so edits made while the check ran are what
        // gets stored.
        val username = text(R.id.username)
        val password = password()
        val legacy = legacy()
        withContext(Dispatchers.IO) {
            val dao = app.database.getProviderDao()
            // A missing identifier adds a row and a present one updates that row; the kind decides
            // which DAO method runs.
            when {
                identifier == null && subsonic -> dao.addSubsonicProvider(name, url, username, password, legacy)
                identifier == null -> dao.addJellyfinProvider(name, url, username, password, device)
                subsonic -> dao.updateSubsonicProvider(identifier.typeId, name, url, username, password, legacy)
                else -> dao.updateJellyfinProvider(identifier.typeId, name, url, username, password)
            }
        }
        // Reached only after the write finishes, so the previous screen returns with the row
        // stored.
        close()
    }

    private suspend fun delete(identifier: ProviderIdentifier) {
        withContext(Dispatchers.IO) {
            val dao = app.database.getProviderDao()
            if (identifier.type == ProviderType.SUBSONIC) dao.deleteSubsonicProvider(identifier.typeId) else dao.deleteJellyfinProvider(identifier.typeId)
        }
        close()
    }

    private fun close() {
        (a.a_2.t(this) as androidx.navigation.NavController).popBackStack()
    }
}
