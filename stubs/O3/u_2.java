// Stand-in for kotlinx.coroutines.ThreadContextElement (renamed O3.u_2; e = updateThreadContext).
package O3;

public interface u_2 extends n3.h_2 {
    Object e(n3.j_2 context);
}
