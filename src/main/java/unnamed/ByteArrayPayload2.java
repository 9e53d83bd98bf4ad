/*
 * A final payload type that passes a header and byte array to its base.
 */
package unnamed;

public final class ByteArrayPayload2 extends BytePayloadBase {

   public ByteArrayPayload2(PayloadHeader header, byte[] bytes) {
      super(header, bytes);
   }
}
