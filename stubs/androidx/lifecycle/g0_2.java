// Stand-in for androidx.lifecycle.ViewModelStoreOwner (renamed g0_2; x() = getViewModelStore).
package androidx.lifecycle;

public interface g0_2 {
    ViewModelStore x();
}
