package playback.coroutines

enum class CustomCommand(val sessionCommand: String) {
    TOGGLE_SHUFFLE("toggle_shuffle"),
    TOGGLE_REPEAT("toggle_repeat"),
}
