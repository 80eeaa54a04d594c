// Stand-in for RepeatMode's Kotlin companion (app.playback.RepeatModeCompanion).
package app.playback;

public final class RepeatModeCompanion {
}
