package util

import model.TrackInfo

// Collects timed lines (text, start in ms) into a TrackInfo.
class ArgBuilder(kind: Int, sorted: Boolean) {
    private val lines = ArrayList<Pair<String?, Long>>()

    fun add(text: String?, startMs: Long) {
        lines.add(text to startMs)
    }

    fun build(): TrackInfo = TrackInfo(lines.toList())
}
