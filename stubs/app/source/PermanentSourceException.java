// Stand-in for Media3 HttpDataSource.CleartextNotPermittedException (renamed app.source.PermanentSourceException).
package app.source;

public class PermanentSourceException extends SourceException {
}
