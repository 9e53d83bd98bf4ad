/*
 * Holds a log record with three enum fields, type, kind and status, and marks which ones were set
 * in bitField. setType and setStatus store the enum number minus one, and setKind stores it
 * through Registry.encode; each setter sets its own bit: 1 for type, 2 for kind and 4 for status.
 * The getters reverse the stored form and report 1 when the result would be 0. Builders and the
 * parser all start from one default instance that the static block creates and registers, and
 * dispatchMethod hands it out.
 */
package unnamed;

public final class LogRecordMessage extends GeneratedMessageLiteBase {
   private static volatile MessageParser3 PARSER;
   private static final LogRecordMessage DEFAULT_INSTANCE;
   private int bitField;
   private int type;
   private int kind;
   private int status;

   public static LogRecordBuilder newBuilder() {
      // The inherited createBuilder result is cast to LogRecordBuilder; in this class,
      // dispatchMethod's method-5 branch is the one that creates one.
      return (LogRecordBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   public static LogRecordMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public final void setKind(int value) {
      // Kind is kept in Registry's encoded form, and getKind undoes it with Registry.decode.
      this.kind = Registry.encode(value);
      this.bitField |= 2;
   }

   public final void setStatus(int value) {
      // For example, setStatus(3) stores 2, and getStatus maps a stored 2 back to 3.
      this.status = value - 1;
      this.bitField |= 4;
   }

   @Override
   public final Object dispatchMethod(int method) {
      // Numbers are shifted down by one: 1 returns the byte 1, 3 the field table, 4 a new record,
      // 5 a builder over the default, 6 the default and 7 the parser.
      switch(method - 1) {
      case 0:
         return (byte)1;
      case 1:
      default:
         throw null;
      case 2:
         Object[] objects = new Object[]{"", "", MessageFieldNames.TYPE, "", MessageFieldNames.KIND, "", MessageFieldNames.STATUS};
         return new ComponentHolder(DEFAULT_INSTANCE, "", objects);
      case 3:
         return new LogRecordMessage();
      case 4:
         return new LogRecordBuilder(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         // PARSER is volatile and is re-read under the class lock, so concurrent first callers
         // create only one parser.
         MessageParser3 parser = PARSER;
         if (parser == null) {
            synchronized(LogRecordMessage.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new LazyMessageParser(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }

         return parser;
      }
   }

   // Maps the stored value to the enum number, with 1 for unknown values
   public final int getType() {
      // Stored values 0 to 4 give 1 to 5. For example, setType(4) stores 3 and this returns 4,
      // while a stored 7 falls to 0 and is reported as 1.
      int value = this.type;
      if (value != 0) {
         if (value != 1) {
            if (value != 2) {
               if (value != 3) {
                  if (value != 4) {
                     value = 0;
                  } else {
                     value = 5;
                  }
               } else {
                  value = 4;
               }
            } else {
               value = 3;
            }
         } else {
            value = 2;
         }
      } else {
         value = 1;
      }

      return value == 0 ? 1 : value;
   }

   public final int getKind() {
      // A decoded 0 is reported as 1, the same default the other getters use.
      int value = Registry.decode(this.kind);
      return value == 0 ? 1 : value;
   }

   public final void setType(int value) {
      // setType(1) stores 0, the field's initial value, but bit 1 still records that the field was
      // set.
      this.type = value - 1;
      this.bitField |= 1;
   }

   // Maps the stored value to the enum number, with 1 for unknown values
   public final int getStatus() {
      // Stored values 0 to 5 give 1 to 6. Anything else, such as the -1 stored by setStatus(0),
      // becomes 0 and is reported as 1.
      int value = this.status;
      if (value != 0) {
         if (value != 1) {
            if (value != 2) {
               if (value != 3) {
                  if (value != 4) {
                     if (value != 5) {
                        value = 0;
                     } else {
                        value = 6;
                     }
                  } else {
                     value = 5;
                  }
               } else {
                  value = 4;
               }
            } else {
               value = 3;
            }
         } else {
            value = 2;
         }
      } else {
         value = 1;
      }

      return value == 0 ? 1 : value;
   }

   static {
      // Created at class load, before any builder or parser can be requested from it.
      LogRecordMessage defaultInstance = new LogRecordMessage();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLiteBase.registerDefaultInstance(LogRecordMessage.class, defaultInstance);
   }
}
