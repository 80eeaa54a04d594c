// Stand-in for Media3 LoadErrorHandlingPolicy.FallbackOptions (renamed app.retry.RetryCounts).
package app.retry;

public class RetryCounts {
    public int total;
    public int excluded;
}
