/*
 * Hands the message to AbstractWrapper and adds no state or behavior.
 */
package unnamed;

public final class DataWrapper extends AbstractWrapper {
   public DataWrapper(GeneratedMessage3 message) {
      super(message);
   }
}
