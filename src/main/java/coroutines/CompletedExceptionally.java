/*
 * Holds the cause of a failed completion and a handled flag kept as an int, 1 or 0, so
 * handledUpdater can change it atomically.
 */
package coroutines;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class CompletedExceptionally
{
  public static final AtomicIntegerFieldUpdater handledUpdater = AtomicIntegerFieldUpdater.newUpdater(CompletedExceptionally.class, "_handled$volatile");
  public final Throwable cause;
  // Name must match the string looked up by handledUpdater.
  private volatile int _handled$volatile;

  public CompletedExceptionally(Throwable cause, boolean handled) {
    this.cause = cause;
    this._handled$volatile = handled ? 1 : 0;
  }

  @Override
  public final String toString() {
    // getClass keeps subclass names in the output, e.g.
    // "CompletedExceptionally[java.io.IOException]".
    return getClass().getSimpleName() + "[" + cause + "]";
  }
}
