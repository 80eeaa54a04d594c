/*
 * Base for dispatchers: subclasses supply dispatch, and this class files itself under n3.e_2.n. A
 * returns this for that key or for a matching TypedKey whose safeCast accepts it, else null; d
 * returns n3.k.n for the same keys and this otherwise. isDispatchNeeded is true except for
 * UnconfinedDispatcher subclasses.
 */
package coroutines;

public abstract class CoroutineDispatcher extends n3.a_2 implements n3.f_2 {
  public static final TypedKey KEY = new TypedKey(n3.e_2.n, new DispatcherKeyCaster());

  public CoroutineDispatcher() {
    super(n3.e_2.n);
  }

  @Override
  public final n3.h_2 A(n3.i_2 key) {
    n3.h_2 element = this;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
    if (key instanceof TypedKey) {
      TypedKey typedKey = (TypedKey) key;
      n3.i_2 ownKey = this.n;
      // A TypedKey matches when it is this element's key or its topmost key equals it; e.g. KEY's
      // topmost is n3.e_2.n, the dispatcher's own key, so it matches and DispatcherKeyCaster
      // returns this.
      if (ownKey != typedKey && typedKey.topmostKey != ownKey) {
        return null;
      }
      element = (n3.h_2) typedKey.safeCast.invoke(this);
      if (element == null) {
        return null;
      }
    } else if (n3.e_2.n != key) {
      element = null;
    }
    return element;
  }

  public void dispatchUnchecked(n3.j_2 context, Runnable runnable) {
    dispatch(context, runnable);
  }

  public boolean isDispatchNeeded(n3.j_2 context) {
    return !(this instanceof UnconfinedDispatcher);
  }

  public CoroutineDispatcher limitedParallelism(int i) {
    O3.a_2.a(i);
    return new O3.g_2(this, i);
  }

  @Override
  public final n3.j_2 d(n3.i_2 key) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
    if (key instanceof TypedKey) {
      TypedKey typedKey = (TypedKey) key;
      n3.i_2 ownKey = this.n;
      // The element stays when the key does not match or safeCast rejects it.
      if ((ownKey != typedKey && typedKey.topmostKey != ownKey) || ((n3.h_2) typedKey.safeCast.invoke(this)) == null) {
        return this;
      }
    } else if (n3.e_2.n != key) {
      return this;
    }
    return n3.k.n;
  }

  public abstract void dispatch(n3.j_2 context, Runnable runnable);

  @Override
  public String toString() {
    return getClass().getSimpleName() + '@' + I3.C_2.f(this);
  }
}
