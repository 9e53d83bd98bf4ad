/*
 * Holds one log entry message: a settings submessage, a mode enum kept as a raw number, label and
 * description strings, a duration in milliseconds and presence bits in bitField. The static block
 * builds a single default instance and registers it with GeneratedMessage. dispatchMethod answers
 * requests by number, returning that instance, fresh instances, a wrapper, the field table or a
 * lazily created parser. The getters only read fields, and getSettings and getMode substitute
 * defaults for unset values.
 */
package unnamed;

public final class LogEntryMessage extends GeneratedMessage implements MessageLite {
   private static final LogEntryMessage DEFAULT_INSTANCE;
   private ConfigMessage2 settings;
   private int mode;
   private String label = "";
   private String description = "";
   private int bitField;
   private long durationMillis;
   private static volatile MessageParser2 PARSER;

   @Override
   public final Object dispatchMethod(int method, GeneratedMessage other) {
      // Numbers are shifted down by one, so 1 returns the byte 1, 3 the field table, 4 a new
      // message, 5 a wrapper around the default, 6 the default itself and 7 the parser.
      switch(method - 1) {
      case 0:
         return (byte)1;
      case 1:
      default:
         throw null;
      case 2:
         Object[] objects = new Object[]{"", "", "", "", "", FieldVerifiers.defaultValue, ""};
         return new MessageInfo2(DEFAULT_INSTANCE, "", objects);
      case 3:
         return new LogEntryMessage();
      case 4:
         return new DefaultInstanceMessage(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         // PARSER is volatile and is read once without the lock and again under the class lock, so
         // concurrent first callers create only one parser.
         MessageParser2 parser = PARSER;
         if (parser == null) {
            synchronized(LogEntryMessage.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new LazyMessageParser2(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }

         return parser;
      }
   }

   /**
    * The presence bits are 2 for the label, 8 for the duration and 16 for the limit flag.
    */
   public final boolean hasLimit() {
      return (this.bitField & 16) != 0;
   }

   public final String getDescription() {
      return this.description;
   }

   public final boolean hasDuration() {
      return (this.bitField & 8) != 0;
   }

   public final long getDurationMillis() {
      return this.durationMillis;
   }

   public final ConfigMessage2 getSettings() {
      ConfigMessage2 settings = this.settings;
      // An unset settings field reads as ConfigMessage2's default instance instead of null.
      if (settings == null) {
         settings = ConfigMessage2.getDefaultInstance();
      }

      return settings;
   }

   public final boolean hasLabel() {
      return (this.bitField & 2) != 0;
   }

   public final String getLabel() {
      return this.label;
   }

   // Maps the stored value to the enum number, with 1 for unknown values
   public final int getMode() {
      // For example, a stored 0 gives 1 and a stored 1 gives 2, while any other stored value such
      // as 5 becomes 0 and is then reported as 1.
      int value = this.mode;
      if (value != 0) {
         if (value != 1) {
            value = 0;
         } else {
            value = 2;
         }
      } else {
         value = 1;
      }

      return value == 0 ? 1 : value;
   }

   static {
      // Built once when the class loads, so the same object backs the wrapper, the parser and the
      // method-6 result.
      LogEntryMessage defaultInstance = new LogEntryMessage();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessage.registerDefaultInstance(LogEntryMessage.class, defaultInstance);
   }
}
