/*
 * Unchecked exception offering the four standard RuntimeException constructors, each passing its
 * arguments straight to the superclass.
 */
package coroutines;

public final class CoroutineException extends RuntimeException
{
  public CoroutineException() {}

  public CoroutineException(String message) {
    super(message);
  }

  public CoroutineException(String message, Throwable cause) {
    super(message, cause);
  }

  public CoroutineException(Throwable cause) {
    super(cause);
  }
}
