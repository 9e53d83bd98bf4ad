/*
 * Request handler that adds the baa interface and forwards its prototype to the superclass.
 */
package unnamed;

public final class DefaultBridge extends BaseRequestHandler implements baa {
   public DefaultBridge(f8a prototype) {
      super(prototype);
   }
}
