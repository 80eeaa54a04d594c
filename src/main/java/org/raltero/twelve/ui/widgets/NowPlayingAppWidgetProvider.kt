/*
 * Draws the now-playing home-screen widget. onUpdate launches a WidgetRefreshTask on a shared
 * main-thread scope. updateWidgets awaits a controller for PlaybackService's component, fills a
 * RemoteViews with NowPlayingWidgetUpdater and pushes it to all the given widget ids. The two
 * applyWidgetConfig overloads set the cover from raw bytes or from a content uri, decoding off the
 * main thread and falling back to the default cover. requestUpdate sends the update broadcast for
 * every placed widget, which reaches onUpdate again.
 */
package org.raltero.twelve.ui.widgets

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.widget.RemoteViews
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.future.await
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.raltero.twelve.R
import org.raltero.twelve.services.PlaybackService
import widget.NowPlayingWidgetUpdater
import widget.WidgetRefreshTask
import widget.WidgetUpdater

class NowPlayingAppWidgetProvider : AppWidgetProvider() {
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // The supervisor job lets one failed refresh fail on its own without cancelling the shared
        // scope.
        scope.launch { WidgetRefreshTask(WidgetUpdater(this@NowPlayingAppWidgetProvider), context, appWidgetManager, appWidgetIds).run() }
    }

    // Reads the player through a controller of the playback service (which starts it if needed).
    suspend fun updateWidgets(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        val token = z1.y1(context, ComponentName(context, PlaybackService::class.java))
        val controller = z1.w_2.Builder(context, token).buildAsync().await()
        try {
            val remoteViews = RemoteViews(context.packageName, R.layout.now_playing_widget)
            NowPlayingWidgetUpdater(context, remoteViews).update(controller)
            appWidgetManager.updateAppWidget(appWidgetIds, remoteViews)
        } finally {
            controller.release()
        }
    }

    companion object {
        private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

        suspend fun applyWidgetConfig(remoteViews: RemoteViews, context: Context, data: ByteArray) {
            val bitmap = withContext(Dispatchers.IO) { BitmapFactory.decodeByteArray(data, 0, data.size) }
            // A null bitmap, from bytes that do not decode, shows the default cover.
            if (bitmap != null) remoteViews.setImageViewBitmap(R.id.cover, bitmap)
            else remoteViews.setImageViewResource(R.id.cover, R.drawable.ic_default_cover)
        }

        suspend fun applyWidgetConfig(remoteViews: RemoteViews, context: Context, uri: Uri) {
            val bitmap = withContext(Dispatchers.IO) {
                // An open failure, a null stream and an undecodable image all leave bitmap null.
                runCatching { context.contentResolver.openInputStream(uri)?.use(BitmapFactory::decodeStream) }.getOrNull()
            }
            if (bitmap != null) remoteViews.setImageViewBitmap(R.id.cover, bitmap)
            else remoteViews.setImageViewResource(R.id.cover, R.drawable.ic_default_cover)
        }

        fun requestUpdate(context: Context) {
            val component = ComponentName(context, NowPlayingAppWidgetProvider::class.java)
            val ids = AppWidgetManager.getInstance(context)?.getAppWidgetIds(component) ?: return
            // No broadcast when no widget is placed or the manager is unavailable.
            if (ids.isEmpty()) return
            context.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(component)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids))
        }
    }
}
