/*
 * Lite protobuf-style message whose dispatch answers runtime requests by mode: initialization
 * status, schema info, a new instance, a builder, the shared default instance, or a lazily created
 * parser. The default instance is built and registered when the class loads, so dispatch can
 * return it from the first call on.
 */
package unnamed;

public final class ProtoMessage14 extends GeneratedMessageBase {
   public static final int MODE_IS_INITIALIZED = 1;
   public static final int MODE_SET_MEMOIZED = 2;
   public static final int MODE_NEW_MUTABLE = 3;
   public static final int MODE_NEW_BUILDER = 4;
   private static final ProtoMessage14 DEFAULT_INSTANCE;
   private static volatile LazyMessageInfo parser;
   private ProtoList items;
   private int count;
   private ProtoMessage13 bucket;
   private EntryMessage entries;
   private int bitField;

   static {
      ProtoMessage14 instance = new ProtoMessage14();
      DEFAULT_INSTANCE = instance;
      registerDefaultInstance(ProtoMessage14.class, instance);
   }

   public ProtoMessage14() {
      // New messages start with the shared empty list rather than null.
      ProtoArrayList empty = ProtoArrayList.emptyVector;
      this.items = empty;
   }

   @Override
   public final Object dispatch(int i, GeneratedMessageBase other) {
      // getMode turns the request code into the mode index that the cases below switch on.
      switch (PreferenceWriter.getMode(i)) {
         case 0:
            // Reports the message as initialized; byte 1 stands for true.
            return (byte) 1;
         case 2:
            // Schema info pairs the default instance with an object table that references the
            // SettingsProto class and the FieldEnum verifier.
            Object[] objects = new Object[]{"", "", "", SettingsProto.class, "", FieldEnum.verifier, ""};
            return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
         case 3:
            return new ProtoMessage14();
         case 4:
            return new LazyMessage(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            // Double-checked locking: the volatile field lets readers skip the lock once it is
            // set, and the second read inside the lock stops two threads from both creating a
            // parser.
            LazyMessageInfo result = parser;
            if (result == null) {
               synchronized(ProtoMessage14.class) {
                  result = parser;
                  if (result == null) {
                     result = new DefaultParser(DEFAULT_INSTANCE);
                     parser = result;
                  }
               }
            }

            return result;
         default:
            throw null;
      }
   }
}
