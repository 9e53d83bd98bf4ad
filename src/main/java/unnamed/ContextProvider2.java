/*
 * Builds an ExecutorRunner from the shared ExecutorFactory holder and a Context read from the
 * supplier given at construction. The cast in buildRequest always succeeds because the constructor
 * accepts only a ContextSupplier.
 */
package unnamed;

import android.content.Context;

public final class ContextProvider2 implements Provider3 {
   public final ProviderRef contextSource;
   
   public ContextProvider2(ContextSupplier supplier) {
      this.contextSource = supplier;
   }
   
   @Override
   public ExecutorRunner buildRequest() {
      ExecutorHolder holder = ExecutorFactory.INSTANCE;
      Requirements.requireNonNullProvide(holder);
      ContextSupplier supplier = (ContextSupplier)this.contextSource;
      Context context = supplier.get();
      return new ExecutorRunner(holder, context, 6);
   }
}
