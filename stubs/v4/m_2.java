// Stand-in for okio.FileSystem (renamed v4.m_2); wraps the real file system.
package v4;

import okio.FileSystem;

public class m_2 {
    public final FileSystem a;

    public m_2(FileSystem fileSystem) {
        a = fileSystem;
    }
}
