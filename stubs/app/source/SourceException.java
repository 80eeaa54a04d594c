// Stand-in for Media3 DataSourceException (renamed app.source.SourceException).
package app.source;

import java.io.IOException;

public class SourceException extends IOException {
    public static int DEFAULT_REASON = 2000;
    public int reason;
}
