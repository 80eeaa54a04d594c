/*
 * Dispatchers of this type inherit isDispatchNeeded returning false; MODE_DEFAULT is zero.
 */
package coroutines;

public abstract class UnconfinedDispatcher extends CoroutineDispatcher
{
  public static final int MODE_DEFAULT = 0;
}
