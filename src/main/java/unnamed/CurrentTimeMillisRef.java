/*
 * Wraps System.currentTimeMillis as a zero-argument function reference: invoke returns the current
 * epoch milliseconds boxed, and the single shared INSTANCE is built once in the static
 * initializer.
 */
package unnamed;

public final class CurrentTimeMillisRef extends FunctionReferenceAdapter implements Function0 {
   @Override
   public final Object invoke() {
      return System.currentTimeMillis();
   }

   public CurrentTimeMillisRef(int mode, Class owner, String signature, String callbackName, int arity) {
      super(mode, owner, signature, callbackName, arity);
   }

   static {
      INSTANCE = new CurrentTimeMillisRef(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);
   }

   public static final CurrentTimeMillisRef INSTANCE;
}
