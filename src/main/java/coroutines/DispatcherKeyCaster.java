/*
 * Acts as a safe cast: returns the element when it is a CoroutineDispatcher, otherwise null.
 * CoroutineDispatcher.KEY relies on it.
 */
package coroutines;

public final class DispatcherKeyCaster implements kotlin.jvm.functions.Function1<Object, Object>
{
  @Override
  public final Object invoke(Object element) {
    n3.h_2 item = (n3.h_2) element;
    return item instanceof CoroutineDispatcher ? (CoroutineDispatcher) item : null;
  }
}
