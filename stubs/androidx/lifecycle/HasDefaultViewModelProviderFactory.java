// Stand-in for androidx.lifecycle.HasDefaultViewModelProviderFactory (also named i_2).
package androidx.lifecycle;

public interface HasDefaultViewModelProviderFactory extends i_2 {
    ViewModelProvider.Factory getDefaultViewModelProviderFactory();
}
