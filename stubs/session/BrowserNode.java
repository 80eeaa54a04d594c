// Stand-in for Media3 MediaBrowserServiceCompat implementation (renamed session.BrowserNode).
package session;

public class BrowserNode extends browser.MediaBrowserHost {
}
