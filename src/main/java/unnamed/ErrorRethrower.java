/*
 * Shared handler that throws an exception built from the value by ReflectUtils.newException,
 * ignoring the context; loading the class runs one Registry.register call.
 */
package unnamed;

public final class ErrorRethrower implements BiHandler {
   public static final ErrorRethrower INSTANCE = new ErrorRethrower();

   static {
      Class<Registered> type = Registered.class;
      Registry.register(ReflectUtils.withProperty(Registered.class, Registry.withIndex(ReflectUtils.withProperty(type, new IntWrapper(1)), 2)));
   }

   @Override
   public final void accept(Object value, Object context) {
      throw ReflectUtils.newException(value);
   }
}
