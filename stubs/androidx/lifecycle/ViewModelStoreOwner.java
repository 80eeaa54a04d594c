// Stand-in for androidx.lifecycle.ViewModelStoreOwner (also named g0_2).
package androidx.lifecycle;

public interface ViewModelStoreOwner extends g0_2 {
    default ViewModelStore getViewModelStore() {
        return x();
    }
}
