/*
 * A generated message with a string, a list payload and a bits field. Its default instance is
 * created and registered when the class loads. dynamicMethod dispatches on the ordinal of the
 * requested method to return an initialization marker of 1, a raw schema, a fresh instance, a
 * builder, the default instance, or the shared parser.
 */
package unnamed;

public final class ProtoMessage10 extends GeneratedMessageBase {
   private static final ProtoMessage10 DEFAULT_INSTANCE;
   private static volatile MessageInfo parser;
   private int bits;
   private String text = "";
   private ProtoList payload = ProtoArrayList.EMPTY;

   static {
      ProtoMessage10 instance = new ProtoMessage10();
      DEFAULT_INSTANCE = instance;
      GeneratedMessageBase.registerDefaultInstance(ProtoMessage10.class, instance);
   }

   @Override
   public final Object dynamicMethod(int method, GeneratedMessageBase other) {
      // Ordinals 1 and those past 6 reach the default branch.
      int index = CommonUtils.ordinalOf(method);
      switch (index) {
      case 0:
         return (byte) 1;
      case 2:
         Object[] objects = new Object[]{"", "", ""};
         return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
         return new ProtoMessage10();
      case 4:
         return new MessageBuilder3(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         // the shared parser is created lazily, once
         MessageInfo current = parser;
         if (current == null) {
            MessageInfo created;
            // Double-checked locking: the volatile field lets the unlocked read see a fully built
            // parser, and the recheck inside the lock stops two threads from each creating one.
            synchronized (ProtoMessage10.class) {
               created = parser;
               if (created == null) {
                  created = new LazyMessageInfo(DEFAULT_INSTANCE);
                  parser = created;
               }
            }
            return created;
         }
         return current;
      default:
         // Throwing null raises a NullPointerException for unsupported ordinals.
         throw null;
      }
   }
}
