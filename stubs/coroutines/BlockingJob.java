// Stand-in for kotlinx.coroutines.JobNode (renamed coroutines.BlockingJob).
package coroutines;

public abstract class BlockingJob {
    public boolean isCancellable() {
        return false;
    }

    public abstract void cancel(Throwable cause);
}
