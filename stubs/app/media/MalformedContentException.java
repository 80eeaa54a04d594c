// Stand-in for Media3 ParserException (renamed app.media.MalformedContentException).
package app.media;

import java.io.IOException;

public class MalformedContentException extends IOException {
}
