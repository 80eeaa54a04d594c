// Stand-in for kotlinx.coroutines.flow.internal.AbortFlowException (renamed M3.a_2).
package M3;

/**
 * Records a stack trace; the library's leaves it empty.
 */
public final class a_2 extends java.util.concurrent.CancellationException {
    public final transient Object owner;

    public a_2(Object owner) {
        super("Flow was aborted, no more elements needed");
        this.owner = owner;
    }
}
