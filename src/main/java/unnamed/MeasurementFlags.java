/*
 * Defines one boolean flag, default true, registered under a measurement service key at class
 * load.
 */
package unnamed;

public final class MeasurementFlags {
   public static final FlagValue fixStopBundlingBug;

   static {
      fixStopBundlingBug = FlagFactory.INSTANCE.define("measurement.service.fix_stop_bundling_bug", true);
   }
}
