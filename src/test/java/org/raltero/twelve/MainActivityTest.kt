/*
 * Checks how MainActivity handles the audio-read permission under Robolectric.
 * Launcher.startMainActivity sets up the media provider and may grant the permission; without the
 * permission the activity asks for it and its navigation host stays without a view. Robolectric
 * shows no system dialog, so the tests call onRequestPermissionsResult by hand. They then check
 * the toast, whether the activity finishes and the top back-stack destination.
 */
package org.raltero.twelve

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.raltero.twelve.fragments.MainFragment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val audio = arrayOf(Manifest.permission.READ_MEDIA_AUDIO)

    @Test
    fun withThePermissionTheMainScreenIsUp() {
        val activity = Launcher.startMainActivity()
        // A null last request shows that no prompt was raised, since the permission was already
        // held.
        assertNull(shadowOf(activity).lastRequestedPermission)
        // The last entry in the back queue is the current destination.
        assertTrue(activity.navHostFragment.navController.backQueue.last().fragment is MainFragment)
        assertTrue(activity.navHostFragment.requireView().isShown)
    }

    @Test
    fun withoutItItAsksAndARefusalToastsTheRationaleAndFinishes() {
        val activity = Launcher.startMainActivity(grant = false)
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(audio.toList(), request.requestedPermissions.toList())
        // The navigation host has not created its view while the permission is missing.
        assertNull(activity.navHostFragment.view)

        // The request code must match the one the activity sent, so it is read back from the
        // shadow.
        activity.onRequestPermissionsResult(request.requestCode, audio, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(activity.getString(R.string.permissions_rationale), ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
        assertNull(activity.navHostFragment.view)
    }

    @Test
    fun aGrantShowsTheLibraryOnceTheActivityIsBack() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val request = shadowOf(activity).lastRequestedPermission

        // The grant is recorded before the callback, so a permission check made during resume
        // finds it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*audio)
        activity.onRequestPermissionsResult(request.requestCode, audio, intArrayOf(PackageManager.PERMISSION_GRANTED))
        // Pausing and resuming acts as the return from the permission dialog, after which the
        // library screen is expected.
        controller.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)
        assertTrue(activity.navHostFragment.navController.backQueue.last().fragment is MainFragment)
    }
}
