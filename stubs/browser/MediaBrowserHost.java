// Stand-in for MediaBrowserServiceCompat (renamed browser.MediaBrowserHost).
package browser;

import android.os.Handler;
import android.os.Looper;

/**
 * A plain class here, not a Service.
 */
public class MediaBrowserHost {
    public ChildrenNotifier notifier = new ChildrenNotifier(this);
    public Handler handler = new Handler(Looper.getMainLooper());
}
