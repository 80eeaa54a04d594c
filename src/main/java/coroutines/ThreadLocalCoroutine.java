/*
 * Resumes a continuation while restoring per-thread context values. The constructor adds
 * EmptyContext when the context lacks it. When the continuation's context holds no
 * CoroutineDispatcher, it also saves a pair of context and value in threadLocal. q first hands any
 * saved pair to O3.a_2.g and clears it, then resumes with I3.C_2.n(obj) between O3.a_2.l and
 * O3.a_2.g calls on the continuation's context.
 */
package coroutines;

public final class ThreadLocalCoroutine extends O3.q_2
{
  /**
   * Stays true once set; only threadLocal itself is cleared.
   */
  private volatile boolean threadLocalIsSet;
  public final ThreadLocal threadLocal = new ThreadLocal();

  public ThreadLocalCoroutine(n3.d_2 continuation, n3.j_2 context) {
    super(continuation, context.A(EmptyContext.INSTANCE) == null ? context.t(EmptyContext.INSTANCE) : context);
    if (!(continuation.h().A(n3.e_2.n) instanceof CoroutineDispatcher)) {
      Object l = O3.a_2.l(context, null);
      O3.a_2.g(context, l);
      saveThreadContext(context, l);
    }
  }

  public final boolean removeThreadLocal() {
    boolean z = this.threadLocalIsSet && this.threadLocal.get() == null;
    this.threadLocal.remove();
    // Returns false only if a pair was saved and has since been cleared. The finally in q then
    // skips O3.a_2.g.
    return !z;
  }

  public final void saveThreadContext(n3.j_2 context, Object obj) {
    this.threadLocalIsSet = true;
    this.threadLocal.set(new kotlin.Pair(context, obj));
  }

  @Override
  public final void q(Object obj) {
    if (this.threadLocalIsSet) {
      kotlin.Pair saved = (kotlin.Pair) this.threadLocal.get();
      if (saved != null) {
        O3.a_2.g((n3.j_2) saved.getFirst(), saved.getSecond());
      }
      this.threadLocal.remove();
    }
    Object n = I3.C_2.n(obj);
    n3.d_2 continuation = this.q;
    n3.j_2 h = continuation.h();
    Object l = O3.a_2.l(h, null);
    ThreadLocalCoroutine s = l != O3.a_2.d ? I3.C_2.s(continuation, h, l) : null;
    try {
      this.q.i(n);
    } finally {
      if (s == null || s.removeThreadLocal()) {
        O3.a_2.g(h, l);
      }
    }
  }
}
