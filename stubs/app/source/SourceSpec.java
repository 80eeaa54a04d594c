// Stand-in for Media3 DataSpec (renamed app.source.SourceSpec).
package app.source;

public class SourceSpec {
    public final android.net.Uri uri;

    public SourceSpec(android.net.Uri uri) {
        this.uri = uri;
    }
}
