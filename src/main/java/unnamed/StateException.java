/*
 * Unchecked exception carrying a message and, optionally, a cause.
 */
package unnamed;

public final class StateException extends RuntimeException {
   public StateException(String message) {
      super(message);
   }

   public StateException(String message, Throwable cause) {
      super(message, cause);
   }
}
