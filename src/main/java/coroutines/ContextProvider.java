/*
 * Exposes a single method returning the n3.j_2 its implementer holds.
 */
package coroutines;

public interface ContextProvider {
   n3.j_2 getContext();
}
