/*
 * Builds and seals a registry chain once, when the class loads, and rejects every handle call by
 * throwing what RegistryChain.rejected returns for the binding.
 */
package unnamed;

public final class ServiceRegistry2 implements BiHandler {
   public static final ServiceRegistry2 INSTANCE = new ServiceRegistry2();

   static {
      // Six nested links over Registered, indexed 2 through 6 from the inside out.
      RegistryIndexing.seal(RegistryChain.link(Registered.class,
            RegistryIndexing.indexed(RegistryChain.link(Registered.class,
            RegistryIndexing.indexed(RegistryChain.link(Registered.class,
            RegistryIndexing.indexed(RegistryChain.link(Registered.class,
            RegistryIndexing.indexed(RegistryChain.link(Registered.class,
            RegistryIndexing.indexed(RegistryChain.link(Registered.class, new IntWrapper(1)), 2)), 3)), 4)), 5)), 6)));
   }

   /**
    * Never returns normally; actualParameters is not read.
    */
   @Override
   public final void handle(Object binding, Object actualParameters) {
      throw RegistryChain.rejected(binding);
   }
}
