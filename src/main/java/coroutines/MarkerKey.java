/*
 * Stateless keys compared by identity; EMPTY_KEY and NULL_KEY are two distinct shared instances.
 */
package coroutines;

public final class MarkerKey implements n3.i_2 {
  public static final MarkerKey EMPTY_KEY = new MarkerKey();
  public static final MarkerKey NULL_KEY = new MarkerKey();
}
