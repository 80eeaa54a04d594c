/*
 * Lets a blocking job be cancelled by interrupting the thread that created it, through an int
 * state changed by compare-and-set: 0 while running, 1 once onCompletion wins, 2 while cancel
 * interrupts, and 3 after the interrupt. cancel and onCompletion race to leave state 0, and the
 * winner decides whether an interrupt happens. onCompletion spins through state 2, and in state 3
 * it clears the calling thread's interrupt flag.
 */
package coroutines;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class InterruptibleBlockingJob extends BlockingJob
{
  public static final AtomicIntegerFieldUpdater stateUpdater = AtomicIntegerFieldUpdater.newUpdater(InterruptibleBlockingJob.class, "_state$volatile");
  // Name must match the string looked up by stateUpdater.
  private volatile int _state$volatile;
  public DisposableHandle disposeHandle;
  /**
   * Captured at construction, so cancel interrupts the creating thread, not the cancelling one.
   */
  public final Thread thread = Thread.currentThread();

  public static void throwIllegalState(int i) {
    throw new IllegalStateException(("Illegal state " + i).toString());
  }

  @Override
  public final boolean isCancellable() {
    return true;
  }

  @Override
  public final void cancel(Throwable th) {
    int i;
    AtomicIntegerFieldUpdater atomicIntegerFieldUpdater;
    do {
      atomicIntegerFieldUpdater = stateUpdater;
      i = atomicIntegerFieldUpdater.get(this);
      if (i == 0) {
        // Still blocking: try to move to the interrupting state below.
      } else if (i == 1 || i == 2 || i == 3) {
        return;
      } else {
        throwIllegalState(i);
        // Never reached, since throwIllegalState always throws.
        throw null;
      }
    } while (!atomicIntegerFieldUpdater.compareAndSet(this, i, 2));
    // The interrupt comes after the move to 2, so onCompletion, spinning on 2, cannot return
    // before it is sent and state 3 is set.
    this.thread.interrupt();
    atomicIntegerFieldUpdater.set(this, 3);
  }

  public final void onCompletion() {
    int i;
    AtomicIntegerFieldUpdater atomicIntegerFieldUpdater;
    do {
      atomicIntegerFieldUpdater = stateUpdater;
      i = atomicIntegerFieldUpdater.get(this);
      if (i == 0) {
        if (atomicIntegerFieldUpdater.compareAndSet(this, i, 1)) {
          DisposableHandle disposableHandle = this.disposeHandle;
          if (disposableHandle != null) {
            // The handle is disposed only when completion wins from state 0; after a cancel it is
            // left alone.
            disposableHandle.b();
            return;
          }
          return;
        }
      } else if (i == 2) {
        // An interrupt is being delivered; spin until it is done.
      } else if (i == 3) {
        Thread.interrupted();
        return;
      } else {
        throwIllegalState(i);
        throw null;
      }
    } while (true);
  }
}
