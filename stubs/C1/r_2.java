// Stand-in for an androidx.navigation owner-producer lambda (renamed C1.r_2; c() gives a ViewModelStoreOwner).
package C1;

public interface r_2 {
    Object c();
}
