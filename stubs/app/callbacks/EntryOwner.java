// Stand-in for androidx.navigation.NavViewModelStoreProvider (renamed app.callbacks.EntryOwner).
package app.callbacks;

public interface EntryOwner {
}
