// Stand-in for Media3 LoadErrorHandlingPolicy (renamed app.loading.LoadErrorPolicy).
package app.loading;

public interface LoadErrorPolicy {
    int mapIndex(int dataType);
}
