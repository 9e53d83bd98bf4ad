/*
 * Unchecked exception wrapping a cause, with or without its own message.
 */
package unnamed;

public final class WrappedRuntimeException extends RuntimeException {
   public WrappedRuntimeException(String message, Throwable cause) {
      super(message, cause);
   }

   public WrappedRuntimeException(Throwable cause) {
      super(cause);
   }
}
