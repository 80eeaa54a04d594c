// Stand-in for kotlinx.coroutines.internal.ScopeCoroutine (renamed O3.q_2; q(Object) = afterResume).
package O3;

public class q_2 {
    public final n3.d_2 q;
    public final n3.j_2 context;

    public q_2(n3.d_2 uCont, n3.j_2 context) {
        this.q = uCont;
        this.context = context;
    }

    public void q(Object state) {
    }
}
