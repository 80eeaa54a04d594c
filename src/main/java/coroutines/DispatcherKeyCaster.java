package coroutines;

public final class DispatcherKeyCaster implements x3.l_2
{
  @Override
  public final Object b(Object element) {
    n3.h_2 item = (n3.h_2) element;
    // Non-dispatcher elements give null, so the key lookup misses.
    return item instanceof CoroutineDispatcher ? (CoroutineDispatcher) item : null;
  }
}
