// Stand-in for a named ThreadFactory (renamed threads.NamedThreadFactory).
package threads;

import java.util.concurrent.ThreadFactory;

public class NamedThreadFactory implements ThreadFactory {
    public Thread newThread(Runnable r) {
        return new Thread(r, "media");
    }
}
