// Stand-in for MediaBrowserServiceCompat's service implementation (renamed browser.ChildrenNotifier).
package browser;

import android.os.Bundle;
import java.util.LinkedHashMap;

public class ChildrenNotifier {
    public final Object host;
    public final LinkedHashMap<String, Bundle> changes = new LinkedHashMap<>();

    public ChildrenNotifier(Object host) {
        this.host = host;
    }

    public void registerChange(String parentId, Bundle options) {
        changes.put(parentId, options);
    }
}
