package org.raltero.twelve

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import app.core.CallbackDispatcher
import app.flow.FlowAdapter
import app.flow.FlowBuilder
import app.permissions.MainEventFlow
import kotlinx.coroutines.launch
import network.ChannelConsumer

class MainActivity : ComponentActivity() {
    lateinit var fragmentManager: FragmentManager
    val navHostFragment = NavHostFragment().apply { graphId = R.xml.nav_graph }

    private val permissions = arrayOf(
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_AUDIO
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        },
    )

    // The tracker asks for the permissions; their result comes back through onRequestPermissionsResult.
    private val mainEventFlow = MainEventFlow(
        { this },
        { this },
        permissions,
        R.string.permissions_rationale,
        true,
        { names -> requestPermissions(names, PERMISSIONS_REQUEST) },
    )

    private val permissionsCallback = CallbackDispatcher(0, mainEventFlow)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = R.id.navHostFragment }
        setContentView(container)
        fragmentManager = FragmentManager(this, null, container)

        // Each time the activity is resumed the permissions are checked again: missing ones are
        // asked for, and once all are held the library is shown.
        lifecycleScope.launch {
            FlowAdapter(FlowBuilder(lifecycle.currentStateFlow, Lifecycle.State.RESUMED, 1), this@MainActivity, permissions)
                .collect { ChannelConsumer(mainEventFlow) { showLibrary() }.consume(it as Pair<*, List<*>>) }
        }
    }

    private fun showLibrary() {
        if (fragmentManager.findFragmentById(R.id.navHostFragment) == null) {
            fragmentManager.add(R.id.navHostFragment, navHostFragment, null)
            // Opened from the widget: straight to the now-playing screen.
            if (intent.getBooleanExtra(EXTRA_NOW_PLAYING, false)) {
                navHostFragment.navController.navigate(R.id.fragment_now_playing, null)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == PERMISSIONS_REQUEST) {
            permissionsCallback.h(permissions.indices.associate { permissions[it] to (grantResults[it] == 0) })
        }
    }

    // Back leaves the screen on top of the library (album, artist, genre, playlist, a sheet) before the activity.
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val navController = navHostFragment.takeIf { it.context != null }?.navController
        if (navController != null && navController.backQueue.size > 1) navController.popBackStack() else super.onBackPressed()
    }

    private companion object {
        const val PERMISSIONS_REQUEST = 1
        const val EXTRA_NOW_PLAYING = "extra_now_playing"
    }
}
