/*
 * Immutable wrapper that holds one ProviderItem, stored as given.
 */
package app.model;

public final class ItemDetails {
    public final ProviderItem item;

    public ItemDetails(ProviderItem item) {
        this.item = item;
    }
}
