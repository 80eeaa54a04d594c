// Stand-in for kotlin.Lazy (renamed j3.d_2).
package j3;

public interface d_2 extends kotlin.Lazy<Object> {
}
