// Stand-in for androidx.lifecycle.HasDefaultViewModelProviderFactory (renamed i_2; a() = getDefaultViewModelCreationExtras).
package androidx.lifecycle;

public interface i_2 {
    Object a();
}
