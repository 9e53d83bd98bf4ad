/*
 * Exception subtype of BaseException that passes a message and a cause to its superclass.
 */
package unnamed;

public final class WrappedProcessingException extends BaseException {
   private static final long serialVersionUID = -2168285044517789333L;

   public WrappedProcessingException(String message, Throwable cause) {
      super(message, cause);
   }
}
