/*
 * Encodes a TypeKeyThree by adding its storageMetrics to the encoder under one static descriptor
 * named "storageMetrics", tagged through a ProtoField entry; the shared INSTANCE holds no per-call
 * state.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class Ev2Adapter implements BiHandler {
   public static final Ev2Adapter INSTANCE = new Ev2Adapter();
   public static final FieldDescriptor STORAGE_METRICS_DESCRIPTOR;

   static {
      ProtoFieldImpl tag = new ProtoFieldImpl(1);
      HashMap properties = new HashMap<>();
      properties.put(ProtoField.class, tag);
      STORAGE_METRICS_DESCRIPTOR = new FieldDescriptor("storageMetrics", PreferenceWriter.toImmutableMap(properties));
   }

   @Override
   public final void encode(Object value, Object encoder) throws IOException {
      // value must be a TypeKeyThree and encoder a FieldEncoder, or the casts throw
      // ClassCastException.
      TypeKeyThree metrics = (TypeKeyThree) value;
      ((FieldEncoder) encoder).add(STORAGE_METRICS_DESCRIPTOR, metrics.storageMetrics);
   }
}
