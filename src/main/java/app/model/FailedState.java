/*
 * A failed LoadState: an error value and a Throwable, stored as given.
 */
package app.model;

public final class FailedState extends LoadState {
    public final Object error;
    public final Throwable throwable;

    public FailedState(Object error, Throwable throwable) {
        this.error = error;
        this.throwable = throwable;
    }
}
