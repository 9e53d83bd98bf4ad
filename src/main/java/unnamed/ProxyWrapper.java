/*
 * AbstractWrapper subclass that only passes a GeneratedMessage3 to its superclass constructor.
 */
package unnamed;

public final class ProxyWrapper extends AbstractWrapper {
   public ProxyWrapper(GeneratedMessage3 message) {
      super(message);
   }
}
