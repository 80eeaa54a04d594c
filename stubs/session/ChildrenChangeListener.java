// Stand-in for Media3 MediaSession.ControllerCb children callbacks (renamed session.ChildrenChangeListener).
package session;

public interface ChildrenChangeListener {
    void onLoadChildrenFailed(int seq, String parentId, int count, ChildrenResult params);

    void notifyChildrenChanged(int seq, String parentId, ChildrenResult params);
}
