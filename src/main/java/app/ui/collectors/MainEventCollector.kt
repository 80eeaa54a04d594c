package app.ui.collectors

import app.media.ViewModelAction

// 9 selects which block of the shared action class runs
suspend fun MainFragment2.collectMainEvent() = events.collect(ViewModelAction(9, this, null))
