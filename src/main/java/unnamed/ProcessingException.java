/*
 * Checked exception carrying a message and an underlying cause.
 */
package unnamed;

public final class ProcessingException extends Exception {
   public ProcessingException(String message, Throwable cause) {
      super(message, cause);
   }
}
