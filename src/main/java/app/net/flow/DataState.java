package app.net.flow;

// Spilled-local type of the b_2.k0 continuation (DataContinuation.state).
public final class DataState {
}
