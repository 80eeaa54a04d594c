// Stand-in for kotlin.Function (renamed j3.c_2).
package j3;

public interface c_2 extends kotlin.Function<Object> {
}
