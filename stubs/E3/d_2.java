// Stand-in for kotlin.reflect.KProperty (renamed E3.d_2).
package E3;

public interface d_2 {
}
