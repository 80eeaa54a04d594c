/*
 * Fills a RemoteViews for the now-playing widget from a media3 Player. A tap on the container
 * opens MainActivity, the play/pause button sends a toggle action to PlaybackService, and title,
 * artist, button icon and progress bar follow the player state. While the status is LOADING it
 * stops before the cover, leaving the last cover in place.
 */
package widget

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import androidx.media3.common.Player
import ext.playbackStatus
import models.PlaybackStatus
import org.raltero.twelve.MainActivity
import org.raltero.twelve.R
import org.raltero.twelve.services.PlaybackService
import org.raltero.twelve.ui.widgets.NowPlayingAppWidgetProvider

class NowPlayingWidgetUpdater(
	private val context: Context,
	private val remoteViews: RemoteViews,
) {
	suspend fun update(mediaState: Player) {
		val metadata = mediaState.mediaMetadata
		
		// Open in-app
		val intent = Intent(context, MainActivity::class.java).apply {
			putExtra("extra_now_playing", true)
		}
		// With request code 0, FLAG_UPDATE_CURRENT replaces the extras of any matching pending
		// intent, and FLAG_IMMUTABLE keeps the host from filling in the intent.
		remoteViews.setOnClickPendingIntent(
			R.id.appContainer,
			PendingIntent.getActivity(
				context,
				0,
				intent,
				PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
			),
		)
		
		// Metadata
		remoteViews.setTextViewText(R.id.nowPlayingTitle, metadata.title ?: "")
		remoteViews.setTextViewText(R.id.nowPlayingArtist, metadata.artist ?: "")
		
		// Play/pause
		val playPauseIntent = Intent(context, PlaybackService::class.java).apply {
			action = "org.raltero.twelve.ACTION_TOGGLE_PLAY_PAUSE"
		}
		// A foreground-service pending intent can start the service from the background. It does
		// not clash with the activity intent despite the shared code 0.
		remoteViews.setOnClickPendingIntent(
			R.id.playPause,
			PendingIntent.getForegroundService(
				context,
				0,
				playPauseIntent,
				PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
			),
		)
		remoteViews.setImageViewResource(
			R.id.playPause,
			if (mediaState.isPlaying) {
				R.drawable.ic_pause
			} else {
				R.drawable.ic_play
			},
		)
		
		// Loading status
		val isLoading = mediaState.playbackStatus() == PlaybackStatus.LOADING
		remoteViews.setViewVisibility(R.id.progressBar, if (isLoading) View.VISIBLE else View.GONE)
		
		if (mediaState.playbackStatus() == PlaybackStatus.LOADING) {
			return
		}
		
		// Cover
		val artworkData = metadata.artworkData
		val artworkUri = metadata.artworkUri
		// Embedded artworkData wins over artworkUri, and with neither the default cover drawable
		// is shown.
		when {
			artworkData != null -> NowPlayingAppWidgetProvider.applyWidgetConfig(remoteViews, context, artworkData)
			artworkUri != null -> NowPlayingAppWidgetProvider.applyWidgetConfig(remoteViews, context, artworkUri)
			else -> remoteViews.setImageViewResource(R.id.cover, R.drawable.ic_default_cover)
		}
	}
}
