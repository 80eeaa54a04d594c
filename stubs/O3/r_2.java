// Stand-in for kotlinx.coroutines.DispatchedTask (renamed O3.r_2), a type only.
package O3;

public abstract class r_2 implements Runnable {
}
