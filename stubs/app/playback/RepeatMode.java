// Stand-in for the enum behind RepeatModeSwitchMap (app.playback.RepeatMode); only compiled, never switched on.
package app.playback;

public enum RepeatMode {
    OFF, ONE, ALL;

    public static final RepeatModeCompanion Companion = new RepeatModeCompanion();
}
