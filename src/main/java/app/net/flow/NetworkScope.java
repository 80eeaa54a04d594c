package app.net.flow;

// The Jellyfin provider DAO as TaskDispatcher reaches it through TwelveDatabase.networkScope().
public interface NetworkScope {
}
