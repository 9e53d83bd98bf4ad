/*
 * Wraps a GeneratedMessage3, handing it unchanged to AbstractWrapper.
 */
package unnamed;

public final class StreamDelegate extends AbstractWrapper {
   public StreamDelegate(GeneratedMessage3 delegate) {
      super(delegate);
   }
}
