// Stand-in for a renamed kotlinx.coroutines.flow Flow implementation (L3.y_2), seen only as a cast target.
package L3;

public interface y_2 extends g_2 {
}
