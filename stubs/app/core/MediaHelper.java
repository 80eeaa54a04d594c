// Stand-in for Media3 LoadErrorHandlingPolicy.LoadErrorInfo (renamed app.core.MediaHelper).
package app.core;

public class MediaHelper {
    public Object data;
    public int size;
}
