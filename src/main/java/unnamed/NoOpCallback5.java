/*
 * Single-instance BiHandler whose handle always throws the exception ReflectUtils.unsupported
 * builds from the value. Its static initializer registers the Registered annotation type in
 * Registry, wrapped with an IntWrapper of 1 and tag 2.
 */
package unnamed;

public final class NoOpCallback5 implements BiHandler {
   public static final NoOpCallback5 INSTANCE = new NoOpCallback5();

   @Override
   public final void handle(Object value, Object context) {
      throw ReflectUtils.unsupported(value);
   }

   static {
      Class<Registered> type = Registered.class;
      Registry.register(ReflectUtils.withAnnotation(Registered.class, Registry.withTag(ReflectUtils.withAnnotation(type, new IntWrapper(1)), 2)));
   }
}
