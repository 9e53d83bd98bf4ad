/*
 * Handler whose handle method always throws what Assertions.throwUnsupportedOpEx builds for the
 * given type. Its static block registers Registered through nested attach and withIndex calls
 * carrying indices 1 to 4.
 */
package unnamed;

public final class ThrowingHandler implements BiHandler {
   public static final ThrowingHandler INSTANCE = new ThrowingHandler();

   static {
      Class<Registered> first = Registered.class;
      Class<Registered> second = Registered.class;
      Class<Registered> third = Registered.class;
      Registry.register(Assertions.attach(Registered.class, Registry.withIndex(Assertions.attach(third, Registry.withIndex(Assertions.attach(second, Registry.withIndex(Assertions.attach(first, new IndexedEntry(1)), 2)), 3)), 4)));
   }

   @Override
   public final void handle(Object type, Object arg) {
      throw Assertions.throwUnsupportedOpEx(type);
   }
}
