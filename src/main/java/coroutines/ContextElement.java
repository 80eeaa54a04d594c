/*
 * Declares no members; it only extends n3.h_2.
 */
package coroutines;

public interface ContextElement extends n3.h_2 {
}
