/*
 * Process-wide singleton, created at class load, that owns one RegistryMap.
 */
package unnamed;

public final class StatsHolder2 {
   public static final StatsHolder2 INSTANCE;
   public final RegistryMap registry = new RegistryMap();

   static {
      StatsHolder2 instance = new StatsHolder2();
      INSTANCE = instance;
   }
}
