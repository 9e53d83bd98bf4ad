/*
 * Passes message, cause and integer code unchanged to CodedException.
 */
package unnamed;

public final class ExceptionWrapper extends CodedException {
   public ExceptionWrapper(String message, Exception cause, int code) {
      super(message, cause, code);
   }
}
