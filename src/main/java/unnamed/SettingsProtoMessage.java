/*
 * Message with four settable fields: name, enabled, value and timestamp. Each setter also marks
 * its own presence bit in bitField0. The base class calls dynamicMethod with a 1-based code to get
 * the initialized flag, the field layout, new instances, a SettingsBuilder, the default instance
 * or the parser. The parser is created lazily once under the class lock.
 */
package unnamed;

public final class SettingsProtoMessage extends GeneratedMessageLiteBase {
   private static final SettingsProtoMessage defaultInstance;
   private int bitField0;
   private long timestamp;
   /**
    * Both string fields start empty rather than null, so an unset string reads as "".
    */
   private String name = "";
   private boolean enabled;
   private static volatile LiteParser parser;
   private String value = "";

   public static SettingsBuilder newBuilder() {
      return (SettingsBuilder)defaultInstance.newBuilderForType();
   }

   @Override
   public final Object dynamicMethod(int method) {
      // Method 1 maps to case 0. Method 2 and any code outside 1 to 7 throw.
      switch(method - 1) {
      case 0:
         return (byte)1;
      case 1:
      default:
         throw null;
      case 2:
         Object[] fields = new Object[]{"", "", "", "", ""};
         SettingsProtoMessage instance = defaultInstance;
         return new ComponentHolder(instance, "", fields);
      case 3:
         return new SettingsProtoMessage();
      case 4:
         return new SettingsBuilder(defaultInstance);
      case 5:
         return defaultInstance;
      case 6:
         // Double-checked locking on the volatile field makes concurrent first calls store a
         // single LazyMessageParser.
         LiteParser result = parser;
         if(result == null) {
            synchronized(SettingsProtoMessage.class) {
               result = parser;
               if(result == null) {
                  result = new LazyMessageParser(defaultInstance);
                  parser = result;
               }
            }
         }

         return result;
      }
   }

   public final void setName(String name) {
      // Presence bits are 1 for name, 2 for enabled, 4 for value and 8 for timestamp. For example,
      // setting name and timestamp leaves bitField0 at 9.
      this.bitField0 |= 1;
      this.name = name;
   }

   /**
    * This setter takes no argument, so it can only turn enabled on and set its bit; nothing here
    * sets it back to false.
    */
   public final void setEnabled() {
      this.bitField0 |= 2;
      this.enabled = true;
   }

   public final void setValue(String value) {
      this.bitField0 |= 4;
      this.value = value;
   }

   public final void setTimestamp(long timestamp) {
      this.bitField0 |= 8;
      this.timestamp = timestamp;
   }

   static {
      SettingsProtoMessage instance = new SettingsProtoMessage();
      defaultInstance = instance;
      GeneratedMessageLiteBase.registerDefaultInstance(SettingsProtoMessage.class, instance);
   }

   public SettingsProtoMessage() {
   }
}
