/*
 * Encoder that refuses every value: encode throws the exception ReflectUtils.unsupportedType
 * builds for it. Loading the class also registers a tagged Registered descriptor.
 */
package unnamed;

public final class ThrowingObjectEncoder implements BiHandler {
   public static final ThrowingObjectEncoder INSTANCE = new ThrowingObjectEncoder();

   static {
      // the registered descriptor is built here but not kept
      Class<Registered> type = Registered.class;
      Registry.register(ReflectUtils.withAnnotation(Registered.class,
         Registry.withTag(ReflectUtils.withAnnotation(type, new IntWrapper(1)), 2)));
   }

   @Override
   public final void encode(Object value, Object context) {
      throw ReflectUtils.unsupportedType(value);
   }
}
