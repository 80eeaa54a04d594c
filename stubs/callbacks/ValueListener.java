// Stand-in for the sorting chip's (SortingRule) -> Unit listener (renamed callbacks.ValueListener).
package callbacks;

public interface ValueListener {
    void onValue(Object value);
}
