/*
 * Exposes the shared RequestPayloadSerializer instance as this type's serializer.
 */
package unnamed;

public final class RequestPayload {
   public final CodecBase serializer() {
      return RequestPayloadSerializer.INSTANCE;
   }
}
