package app.media

import kotlinx.coroutines.flow.SharingStarted

// Keeps the upstream running for 5 s after the last subscriber leaves (a configuration change).
class SharingPolicy : SharingStarted by SharingStarted.WhileSubscribed(5_000)
