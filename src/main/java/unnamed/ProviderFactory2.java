/*
 * Builds one of two service objects, chosen by the constructor used. The first constructor sets
 * variant 1, and get then returns a VariantServicesProvider; the second sets variant 0, and get
 * returns a ServicesProvider. Context and map are read directly from the SourceHolder values,
 * while the other two dependencies are fetched with get, and every get call creates a new object.
 */
package unnamed;

import java.util.Map;

public final class ProviderFactory2 implements Provider3 {
   public final int variant;
   public final SourceHolder contextProvider;
   public final ProviderRef servicesProvider;
   public final SourceHolder mapProvider;
   public final ProviderRef clockProvider;

   public ProviderFactory2(SourceHolder contextProvider, LazyProvider servicesProvider, SourceHolder mapProvider, LazyProvider clockProvider) {
      this.variant = 1;
      this.contextProvider = contextProvider;
      this.servicesProvider = servicesProvider;
      this.mapProvider = mapProvider;
      this.clockProvider = clockProvider;
   }

   @Override
   public final Object get() {
      int variant = this.variant;
      ProviderRef clockProvider = this.clockProvider;
      SourceHolder mapProvider = this.mapProvider;
      ProviderRef servicesProvider = this.servicesProvider;
      SourceHolder contextProvider = this.contextProvider;
      // Any variant other than 0 takes the default branch. The same servicesProvider field yields
      // a clock there but a component graph in variant 0.
      switch(variant) {
      case 0: {
         ContextSource context = (ContextSource)contextProvider.value;
         Map map = (Map)mapProvider.value;
         ComponentGraph graph = (ComponentGraph)servicesProvider.get();
         ConfigHolder config = (ConfigHolder)clockProvider.get();
         return new ServicesProvider(context, map, graph, config);
      }
      default: {
         ContextSource context = (ContextSource)contextProvider.value;
         ClockSource clock = (ClockSource)servicesProvider.get();
         Map map = (Map)mapProvider.value;
         ConfigHolder config = (ConfigHolder)clockProvider.get();
         return new VariantServicesProvider(context, clock, map, config);
      }
      }
   }

   public ProviderFactory2(SourceHolder contextProvider, SourceHolder mapProvider, SourceHolder servicesProvider, LazyProvider clockProvider) {
      this.variant = 0;
      this.contextProvider = contextProvider;
      this.mapProvider = mapProvider;
      this.servicesProvider = servicesProvider;
      this.clockProvider = clockProvider;
   }
}
