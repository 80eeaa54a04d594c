// Stand-in for okio.ZipFileSystem (renamed v4.J_2).
package v4;

public final class J_2 extends m_2 {
    public J_2(okio.FileSystem zip) {
        super(zip);
    }
}
