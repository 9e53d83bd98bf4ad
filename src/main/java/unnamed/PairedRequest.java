/*
 * A request codec that passes its source and target to JsonCodec.
 */
package unnamed;

public final class PairedRequest extends JsonCodec {
   
   public PairedRequest(RequestSource source, RequestTarget target) {
      super(source, target);
   }
}
