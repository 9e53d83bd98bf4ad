/*
 * Message class holding a version, a nested ConfigMessage10 and a byte payload. It has one shared
 * default instance, built and registered with GeneratedMessageBase in the static block. The static
 * parseFrom, newBuilder and getParserForType all go through that instance. The base class calls
 * dynamicMethod with an operation code to get back the initialized flag, the field layout, new
 * instances, builders, the default instance or the parser.
 */
package unnamed;

public final class CacheConfigMessage extends GeneratedMessageBase {
   private static final CacheConfigMessage defaultInstance;
   private int bitField0;
   private int version;
   private ConfigMessage10 config;
   private ByteString payload;
   private static volatile MessageInfo parser;

   public static CacheConfigMessage parseFrom(ByteString data, ExtensionRegistry registry) {
      return (CacheConfigMessage)GeneratedMessageBase.parseFrom(defaultInstance, data, registry);
   }

   public static ForwardingTask newBuilder() {
      return (ForwardingTask)defaultInstance.newBuilderForType();
   }

   public static MessageInfo getParserForType() {
      return defaultInstance.buildParser();
   }

   public final ByteString getPayload() {
      return this.payload;
   }

   public final int getVersion() {
      return this.version;
   }

   public final ConfigMessage10 getConfig() {
      ConfigMessage10 config = this.config;
      // An unset config reads as ConfigMessage10's default instance, so callers get that default
      // instead of null.
      return config == null ? ConfigMessage10.getDefaultInstance() : config;
   }

   /**
    * Unlike setConfig, this setter marks no bit in bitField0; the payload is tracked only by its
    * value.
    */
   public final void setPayload(ByteString payload) {
      this.payload = payload;
   }

   public final void setConfig(ConfigMessage10 config) {
      this.config = config;
      // Bit value 1 in bitField0 records that config was explicitly set, which the nullable field
      // alone could not distinguish from a cleared one.
      this.bitField0 |= 1;
   }

   @Override
   public final Object dynamicMethod(int method, GeneratedMessageBase argument) {
      // The raw code is first mapped by PreferenceWriter.resolveIndex. Index 0 gives the
      // initialized byte 1, 2 the field layout, 3 a new empty message, 4 a builder, 5 the default
      // instance and 6 the parser. Any other index, including 1, throws.
      int index = PreferenceWriter.resolveIndex(method);
      if(index != 0) {
         if(index != 2) {
            if(index != 3) {
               if(index != 4) {
                  if(index != 5) {
                     if(index != 6) {
                        throw null;
                     }

                     // The parser is created with double-checked locking. The volatile read skips
                     // the lock once a parser exists. The second read under the class lock means
                     // concurrent first calls store a single LazyMessageInfo.
                     MessageInfo result = CacheConfigMessage.parser;
                     if(result == null) {
                        synchronized(CacheConfigMessage.class) {
                           result = CacheConfigMessage.parser;
                           if(result == null) {
                              result = new LazyMessageInfo(CacheConfigMessage.defaultInstance);
                              CacheConfigMessage.parser = result;
                           }
                        }
                     }

                     return result;
                  } else {
                     return defaultInstance;
                  }
               } else {
                  return new ForwardingTask(defaultInstance);
               }
            } else {
               return new CacheConfigMessage();
            }
         } else {
            Object[] fields = new Object[]{"", "", "", ""};
            CacheConfigMessage instance = defaultInstance;
            return new RawMessageInfo(instance, "", fields);
         }
      } else {
         return (byte)1;
      }
   }

   static {
      CacheConfigMessage instance = new CacheConfigMessage();
      defaultInstance = instance;
      GeneratedMessageBase.registerDefaultInstance(CacheConfigMessage.class, instance);
   }

   public CacheConfigMessage() {
      // The payload starts as ByteString.EMPTY rather than null, so getPayload on a fresh message
      // returns an empty value.
      this.payload = ByteString.EMPTY;
   }
}
