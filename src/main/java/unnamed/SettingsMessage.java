/*
 * Message type with a shared default instance; v answers a numbered set of requests, such as
 * creating a fresh instance, returning the default or lazily building a parser. The static block
 * registers DEFAULT_INSTANCE with ztc when the class loads.
 */
package unnamed;

public final class SettingsMessage extends ztc {
   private static final SettingsMessage DEFAULT_INSTANCE = new SettingsMessage();
   private int count_;
   private int mode_;
   private int level_;
   private boolean enabled_;
   private long timestamp_;
   private static volatile evc parser;

   @Override
   public final Object v(int method, ztc other) {
      // Ordinal 0 returns byte 1. Ordinals 2 through 6 return an ivc over the default, a new
      // instance, a twc over the default, the default itself, and the parser. Any other ordinal, 1
      // included, reaches throw null and so throws NullPointerException.
      switch(PreferenceWriter.toOrdinal(method)) {
      case 0:
         return (byte) 1;
      case 2:
         Object[] objects = new Object[]{"", "", owc.f, "", owc.e, "", ""};
         SettingsMessage defaultInstance = DEFAULT_INSTANCE;
         return new ivc(defaultInstance, "", objects);
      case 3:
         return new SettingsMessage();
      case 4:
         return new twc(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         evc result;
         // Double-checked locking: the volatile field lets the unsynchronized first read see a
         // fully built ytc, and the second check inside the lock stops concurrent callers from
         // creating two.
         if ((result = parser) == null) {
            synchronized(SettingsMessage.class) {
               if ((result = parser) == null) {
                  parser = result = new ytc(DEFAULT_INSTANCE);
               }
            }
         }

         return result;
      default:
         throw null;
      }
   }

   static {
      ztc.t(SettingsMessage.class, DEFAULT_INSTANCE);
   }
}
