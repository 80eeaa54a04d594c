/*
 * Carries a NowPlayingAppWidgetProvider; onUpdate hands one to WidgetRefreshTask.
 */
package widget

import org.raltero.twelve.ui.widgets.NowPlayingAppWidgetProvider

class WidgetUpdater(val provider: NowPlayingAppWidgetProvider)
