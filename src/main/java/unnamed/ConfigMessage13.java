/*
 * Generated-style message with a name, schema, filter and numeric limits, plus eight KIND
 * constants numbered 1 to 8. Setters record which fields are present in bitField0. dynamicMethod
 * answers framework requests by ordinal, returning the default instance, new instances, a builder,
 * message info or a shared parser.
 */
package unnamed;

public final class ConfigMessage13 extends GeneratedMessageBase {
   public static final int KIND_1 = 1;
   public static final int KIND_2 = 2;
   public static final int KIND_3 = 3;
   public static final int KIND_4 = 4;
   public static final int KIND_5 = 5;
   public static final int KIND_6 = 6;
   public static final int KIND_7 = 7;
   public static final int KIND_8 = 8;
   private static volatile MessageParser PARSER;
   private static final ConfigMessage13 DEFAULT_INSTANCE = new ConfigMessage13();
   private int bitField0;
   private ConfigFilter filter;
   private int retryLimit;
   private ConfigMessage5 schema;
   private int maxRetries;
   private String name = "";
   /**
    * The three limits start at 1000, not 0, in every new instance.
    */
   private int firstLimit = 1000;
   private int secondLimit = 1000;
   private int thirdLimit = 1000;

   static {
      GeneratedMessageBase.registerDefaultInstance(ConfigMessage13.class, DEFAULT_INSTANCE);
   }

   public static ConfigMessage13 getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public final void setName(String name) {
      // Bit value 1 marks name as set; setSchema uses bit value 8.
      this.bitField0 |= 1;
      this.name = name;
   }

   public final void setSchema(ConfigMessage5 schema) {
      this.schema = schema;
      this.bitField0 |= 8;
   }

   @Override
   public final Object dynamicMethod(int method, GeneratedMessageBase arg) {
      // Ordinal 0 returns byte 1. Ordinal 2 returns message info over a twelve-slot array of
      // strings, with FieldVerifier.DEFAULT at slots 7, 9 and 11. Ordinals 3, 4 and 5 give a new
      // message, a builder and the default instance. Any other ordinal, including 1, reaches throw
      // null, which throws a NullPointerException.
      switch (Helpers.methodOrdinal(method)) {
      case 0:
         return (byte) 1;
      case 2: {
         Object[] args = new Object[12];
         args[0] = "";
         args[1] = "";
         args[2] = "";
         args[3] = "";
         args[4] = "";
         args[5] = "";
         args[6] = "";
         FieldVerifier verifier = FieldVerifier.DEFAULT;
         args[7] = verifier;
         args[8] = "";
         args[9] = verifier;
         args[10] = "";
         args[11] = verifier;
         return new RawMessageInfo(DEFAULT_INSTANCE, "", args);
      }
      case 3:
         return new ConfigMessage13();
      case 4:
         return new ConfigMessage13Builder(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      case 6: {
         // Double-checked lazy init. The volatile field is read once into a local, then read again
         // under the class lock, so concurrent first calls publish a single DefaultParser.
         MessageParser parser = PARSER;
         if (parser == null) {
            synchronized (ConfigMessage13.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new DefaultParser(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }
         return parser;
      }
      default:
         throw null;
      }
   }
}
