/*
 * Singleton handler whose class loading performs one registration with Registry, and whose rethrow
 * always throws.
 */
package unnamed;

public final class RegistrationHandler implements BiHandler {

  public static final RegistrationHandler INSTANCE;

  static {
    RegistrationHandler registration = new RegistrationHandler();
    INSTANCE = registration;
    Class<Registered> registeredClass = Registered.class;
    Class<Registered> registeredClass2 = Registered.class;
    // Built inside-out: IntWrapper(1) is wrapped with Registered.class, added with 2, wrapped
    // again, added with 3, wrapped once more, and the result is registered once.
    Registry.register(ReflectUtils.wrap(Registered.class, Registry.add(ReflectUtils.wrap(registeredClass2, Registry.add(ReflectUtils.wrap(registeredClass, new IntWrapper(1)), 2)), 3)));
  }

  @Override
  public final void rethrow(Object state, Object exception) {
    // Throws whatever propagate derives from state, so this method never returns normally.
    throw ReflectUtils.propagate(state);
  }
}
