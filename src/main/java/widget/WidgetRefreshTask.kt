/*
 * Forwards a widget refresh to the updater's provider and does nothing unless context, manager and
 * widget IDs are all non-null.
 */
package widget

import android.appwidget.AppWidgetManager
import android.content.Context

class WidgetRefreshTask(
	private val updater: WidgetUpdater,
	private val context: Context?,
	private val appWidgetManager: AppWidgetManager?,
	private val appWidgetIds: IntArray?,
) {
	suspend fun run() {
		if (context == null || appWidgetManager == null || appWidgetIds == null) {
			return
		}
		updater.provider.updateWidgets(context, appWidgetManager, appWidgetIds)
	}
}
