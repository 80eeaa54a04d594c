package org.raltero.twelve.fragments

import app.viewmodels.LyricsViewModel

class LyricsFragment : h0.z_2() {
    val viewModel by screenViewModel<LyricsViewModel>()

    suspend fun handleLyrics(lyrics: Any?) {}
}
