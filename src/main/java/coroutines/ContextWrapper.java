/*
 * Passes its key to n3.a_2; KEY is one shared MarkerKey.
 */
package coroutines;

public final class ContextWrapper extends n3.a_2
{
  public static final MarkerKey KEY = new MarkerKey();

  public ContextWrapper(n3.i_2 key) {
    super(key);
  }
}
