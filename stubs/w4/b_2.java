// Stand-in for okio.internal ZipFilesKt (renamed w4.b_2); d is openZip, through the real okio.
package w4;

public final class b_2 {
    public static v4.J_2 d(v4.x_2 zipPath, v4.m_2 fileSystem, kotlin.jvm.functions.Function1 predicate) throws java.io.IOException {
        return new v4.J_2(okio.Okio.openZip(fileSystem.a, zipPath.a));
    }
}
