// Stand-in for MediaBrowserServiceCompat's notifyChildrenChanged runnable (renamed browser.ChildrenNotifyTask).
package browser;

import android.os.Bundle;

public class ChildrenNotifyTask implements Runnable {
    public final ChildrenNotifier notifier;
    public final String parentId;
    public final Bundle options;

    /**
     * Ignores kind, and run notifies no subscribers, unlike the library's runnable.
     */
    public ChildrenNotifyTask(ChildrenNotifier notifier, String parentId, Bundle options, int kind) {
        this.notifier = notifier;
        this.parentId = parentId;
        this.options = options;
    }

    public void run() {
        notifier.changes.remove(parentId);
    }
}
