// Stand-in for okio.internal.ResourceFileSystem (renamed w4.f_2): c the class loader, d the system file system, f the root.
package w4;

public class f_2 {
    public static final v4.x_2 f = new v4.x_2(okio.Path.get("/"));
    public ClassLoader c;
    public v4.m_2 d;
}
