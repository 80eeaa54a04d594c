// Stand-in for Media3 LoadErrorHandlingPolicy.FallbackSelection (renamed app.loading.FallbackChoice).
package app.loading;

public class FallbackChoice {
    public final int type;
    public final long exclusionDurationMs;

    /**
     * This stub accepts any duration, while Media3 throws IllegalArgumentException for a negative
     * exclusionDurationMs.
     */
    public FallbackChoice(int type, long exclusionDurationMs) {
        this.type = type;
        this.exclusionDurationMs = exclusionDurationMs;
    }
}
