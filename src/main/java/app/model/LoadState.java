/*
 * Base type with no members; LoadedState and FailedState extend it.
 */
package app.model;

public abstract class LoadState {
}
