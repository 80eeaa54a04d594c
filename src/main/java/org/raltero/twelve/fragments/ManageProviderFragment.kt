package org.raltero.twelve.fragments

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.data.ApiError
import app.data.ErrorResult
import app.media.JellyfinClient
import app.remote.api.SubsonicClient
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

/** Adds a Subsonic or Jellyfin server: the server is asked once with the given account, and saved if it answers. */
class ManageProviderFragment : h0.z_2() {
    val viewModel by screenViewModel<ScreenViewModel>()
    val loadingProgressBar by lazy { FullscreenLoadingProgressBar(requireContext()) }

    suspend fun handleState(state: Any?) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_manage_provider, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.requireViewById<View>(R.id.save).setOnClickListener { viewLifecycleOwner.lifecycleScope.launch { save(view) } }
    }

    private fun text(view: View, id: Int) = view.requireViewById<EditText>(id).text.toString().trim()

    private suspend fun save(view: View) {
        val app = requireContext().applicationContext as TwelveApplication
        val error = view.requireViewById<TextView>(R.id.error)
        val name = text(view, R.id.name)
        val url = text(view, R.id.url)
        val username = text(view, R.id.username)
        val password = view.requireViewById<EditText>(R.id.password).text.toString()
        val legacy = view.requireViewById<CheckBox>(R.id.useLegacyAuthentication).isChecked
        val subsonic = view.requireViewById<RadioButton>(R.id.providerTypeSubsonic).isChecked
        if (name.isEmpty() || Uri.parse(url).host == null) {
            error.setText(R.string.provider_error_missing_fields)
            error.visibility = View.VISIBLE
            return
        }
        val device = UUID.randomUUID().toString()
        val result = loadingProgressBar.withProgress {
            withContext(Dispatchers.IO) {
                if (subsonic) {
                    SubsonicClient(url, username, password, legacy, h4.g_2(File(app.cacheDir, "subsonic_check"), 1024 * 1024)).ping()
                } else {
                    JellyfinClient(url, username, password, device, { null }, {}).fetchAlbumPage(SortingStrategy(SortKey.NAME, false))
                }
            }
        }
        if (result is ErrorResult<*>) {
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
        withContext(Dispatchers.IO) {
            val dao = app.database.getSubsonicProviderDao()
            if (subsonic) dao.addSubsonicProvider(name, url, username, password, legacy)
            else dao.addJellyfinProvider(name, url, username, password, device)
        }
        a.a_2.t(this).let { (it as androidx.navigation.NavController).popBackStack() }
    }
}
