/*
 * Gives each thread its own EventLoop: the first request creates a BlockingEventLoop bound to the
 * current thread, and later requests reuse it.
 */
package coroutines;

public abstract class ThreadLocalEventLoop
{
  public static final ThreadLocal eventLoopHolder = new ThreadLocal();

  public static EventLoop currentEventLoop() {
    ThreadLocal threadLocal2 = eventLoopHolder;
    EventLoop eventLoop = (EventLoop) threadLocal2.get();
    if (eventLoop == null) {
      eventLoop = new BlockingEventLoop(Thread.currentThread());
      threadLocal2.set(eventLoop);
    }
    return eventLoop;
  }
}
