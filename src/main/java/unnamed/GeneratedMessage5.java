/*
 * Generated lite-style message whose framework behavior is chosen by the integer code passed to
 * dynamicMethod. The static initializer creates the single default instance and registers it with
 * GeneratedMessage. The parser is created lazily on first request and shared afterwards.
 */
package unnamed;

public final class GeneratedMessage5 extends GeneratedMessage implements MessageLite {
   private int flags;
   private MediaSettings config;
   private UiSettings options;
   private int count;
   private float ratio;
   private StateInfo state;
   private static final GeneratedMessage5 defaultInstance;
   private volatile static MessageParser2 parser;

   static {
      GeneratedMessage5 instance = new GeneratedMessage5();
      defaultInstance = instance;
      GeneratedMessage.registerDefaultInstance(GeneratedMessage5.class, instance);
   }

   @Override
   public final Object dynamicMethod(int method, GeneratedMessage message) {
      Object result;
      // Codes are shifted down by one before the switch. Code 1 reports the message as
      // initialized, 3 returns message info built on the default instance, and 4 returns a new
      // empty message. Code 5 returns a DelegatingWrapper over the default instance, 6 the default
      // instance, and 7 the shared parser. Code 2 and unknown codes throw a NullPointerException.
      switch (method - 1) {
         case 0:
            byte initialized = (byte)1;
            return initialized;
         case 1:
         default:
            throw null;
         case 2:
            Object[] fieldNames = new Object[]{"", "", "", "", "", ""};
            result = defaultInstance;
            return new MessageInfo2(defaultInstance, "", fieldNames);
         case 3:
            return new GeneratedMessage5();
         case 4:
            return new DelegatingWrapper(defaultInstance);
         case 5:
            return defaultInstance;
         case 6:
            // Double-checked locking: because parser is volatile, the unlocked read sees either
            // null or a fully built parser. The second read under the class lock keeps two threads
            // from both creating one.
            MessageParser2 current = parser;
            result = current;
            if (current == null) {
               synchronized(GeneratedMessage5.class) {
                  current = parser;
                  result = current;
                  if (current == null) {
                     current = new LazyMessageParser2(defaultInstance);
                     parser = current;
                     result = current;
                  }
               }
            }

            return result;
      }
   }
}
