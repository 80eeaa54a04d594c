/*
 * One shared instance is both a context element and its own key. Lookup, removal and merging go to
 * n3.g_2 helpers, and fold applies the operation once to the initial value and this.
 */
package coroutines;

public final class EmptyContext implements n3.h_2, n3.i_2 {
  public static final EmptyContext INSTANCE = new EmptyContext();

  @Override
  public final n3.h_2 A(n3.i_2 key) {
    return n3.g_2.e(this, key);
  }

  @Override
  public final n3.j_2 d(n3.i_2 key) {
    return n3.g_2.h(this, key);
  }

  @Override
  public final n3.i_2 getKey() {
    return this;
  }

  @Override
  public final Object n(Object obj, kotlin.jvm.functions.Function2 operation) {
    return operation.invoke(obj, this);
  }

  @Override
  public final n3.j_2 t(n3.j_2 context) {
    return n3.g_2.i(this, context);
  }
}
