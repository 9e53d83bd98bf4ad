/*
 * Offers one shared holder whose AtomicReference may carry a FallbackProvider. getProvider returns
 * the stored provider, or the shared fallback when nothing is stored.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ProviderHolder {
   public static final ProviderHolder instance = new ProviderHolder();
   public static final FallbackProvider fallback = new FallbackProvider();
   public final AtomicReference reference = new AtomicReference<>();

   public final FallbackProvider getProvider() {
      // The reference is read once into a local, so the null check and the returned value agree.
      FallbackProvider provider = (FallbackProvider) this.reference.get();
      return provider == null ? fallback : provider;
   }
}
