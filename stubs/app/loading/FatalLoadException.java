// Stand-in for Media3 Loader.UnexpectedLoaderException (renamed app.loading.FatalLoadException).
package app.loading;

import java.io.IOException;

public class FatalLoadException extends IOException {
}
