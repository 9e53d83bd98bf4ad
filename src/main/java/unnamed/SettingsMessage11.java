/*
 * A generated message with two optional submessage fields, firstPart and secondPart, whose
 * presence the setters record in bitField as the values 1 and 2. The static initializer creates
 * the shared defaultInstance and registers it with GeneratedMessageBase, and parseFrom, newBuilder
 * and dispatch all work from that instance. dispatch maps the base class's request number through
 * PreferenceWriter.getMethodToInvoke. It answers with a fresh instance, a builder, the default
 * instance, message info, or a parser that is created only once.
 */
package unnamed;

public final class SettingsMessage11 extends GeneratedMessageBase {
   private static volatile GeneratedMessageInfo parser;
   private static final SettingsMessage11 defaultInstance;
   private int bitField;
   private FirstPart firstPart;
   private SecondPart secondPart;

   public static SettingsMessage11 parseFrom(ByteString2 data, ExtensionRegistry2 extensionRegistry) {
      return (SettingsMessage11)parsePartialFrom(defaultInstance, data, extensionRegistry);
   }

   public static TaskWrapper3 newBuilder() {
      return (TaskWrapper3)((TaskWrapper3)defaultInstance.createBuilder());
   }

   /**
    * Getters test the field reference rather than bitField, and fall back to the part's default
    * instance when the field is unset.
    */
   public final FirstPart getFirstPart() {
      FirstPart current = this.firstPart;
      FirstPart result = current;
      if (current == null) {
         result = FirstPart.getDefaultInstance();
      }

      return result;
   }

   public final SecondPart getSecondPart() {
      SecondPart current = this.secondPart;
      SecondPart result = current;
      if (current == null) {
         result = SecondPart.getDefaultInstance();
      }

      return result;
   }

   public final void setFirstPart(FirstPart firstPart) {
      this.firstPart = firstPart;
      this.bitField |= 1;
   }

   public final void setSecondPart(SecondPart secondPart) {
      this.secondPart = secondPart;
      this.bitField |= 2;
   }

   @Override
   public final Object dispatch(int method, GeneratedMessageBase other) {
      switch(PreferenceWriter.getMethodToInvoke(method)) {
      case 0:
         return Byte.valueOf((byte)1);
      case 1:
      default:
         throw null;
      case 2:
         Object[] objects = new Object[]{"", "", ""};
         return new RawMessageInfo(defaultInstance, "", objects);
      case 3:
         return new SettingsMessage11();
      case 4:
         return new TaskWrapper3(defaultInstance);
      case 5:
         return defaultInstance;
      case 6:
         // The parser is created at most once: the volatile read skips the lock after creation,
         // and the second check inside the class lock stops two threads from both building one.
         GeneratedMessageInfo result = parser;
         if (result == null) {
            synchronized(SettingsMessage11.class) {
               result = parser;
               if (result == null) {
                  result = new LazyMessageInfo(defaultInstance);
                  parser = result;
               }
            }
         }

         return result;
      }
   }

   static {
      SettingsMessage11 instance = new SettingsMessage11();
      defaultInstance = instance;
      GeneratedMessageBase.registerDefaultInstance(SettingsMessage11.class, instance);
   }
}
