// Stand-in for kotlinx.coroutines.BlockingEventLoop (renamed coroutines.BlockingEventLoop).
package coroutines;

/**
 * Holds the thread and runs nothing.
 */
public final class BlockingEventLoop extends EventLoop {
    public final Thread thread;

    public BlockingEventLoop(Thread thread) {
        this.thread = thread;
    }
}
