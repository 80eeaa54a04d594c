/*
 * Extends LoadState and adds no members of its own.
 */
package app.model;

public final class LoadingState extends LoadState {
}
