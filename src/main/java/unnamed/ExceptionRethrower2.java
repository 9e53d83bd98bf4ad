/*
 * Singleton handler whose handle and fail rethrow the received value as an unchecked exception;
 * its static block registers a binding with the Registry at load time.
 */
package unnamed;

public final class ExceptionRethrower2 implements BiHandler {
   public static final ExceptionRethrower2 INSTANCE = new ExceptionRethrower2();

   static {
      Class<Registered> type = Registered.class;
      Registry.register(ReflectUtils.bind(Registered.class, Registry.withPriority(ReflectUtils.bind(type, new IntWrapper(1)), 2)));
   }

   @Override
   public final void handle(Object value, Object unused) {
      fail(value, unused);
   }

   public final void fail(Object value, Object unused) {
      // This method never returns normally, since it always throws the converted value.
      throw ReflectUtils.toUnchecked(value);
   }
}
