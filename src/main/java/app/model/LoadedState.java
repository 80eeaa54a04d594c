/*
 * A LoadState that carries its loaded value as an untyped Object.
 */
package app.model;

public final class LoadedState extends LoadState {
    public final Object value;

    public LoadedState(Object value) {
        this.value = value;
    }
}
