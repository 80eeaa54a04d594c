// Stand-in for Media3 HttpDataSource.InvalidResponseCodeException (renamed app.source.ResponseCodeException).
package app.source;

public class ResponseCodeException extends SourceException {
    public int responseCode;
}
