// Stand-in for okio.Path (renamed v4.x_2); wraps the real path, o is DIRECTORY_SEPARATOR.
package v4;

import okio.Path;

public final class x_2 {
    public static final String o = Path.DIRECTORY_SEPARATOR;
    public final Path a;

    public x_2(Path path) {
        a = path;
    }

    public x_2(String path) {
        this(Path.get(path));
    }
}
