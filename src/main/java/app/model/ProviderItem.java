package app.model;

/** An item as a provider hands it to the media browser. */
public class ProviderItem {
}
