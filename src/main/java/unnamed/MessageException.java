/*
 * Checked exception carrying a message; the constructor that also takes a cause first passes the
 * message to a precondition check.
 */
package unnamed;

public final class MessageException extends Exception {
   public MessageException(String message) {
      super(message);
   }

   public MessageException(String message, Throwable cause) {
      Preconditions4.checkArgument(message, "Provided message must not be empty.");
      super(message, cause);
   }
}
