// Stand-in for androidx.core.view.MenuProvider as stored in MenuHostHelper (renamed menuhost.ProviderEntry).
package menuhost;

public class ProviderEntry {
    public final Owner owner;

    public ProviderEntry(Owner owner) {
        this.owner = owner;
    }

    public interface Owner {
        boolean onItemSelected();
    }
}
