/*
 * Message class with two int fields, limit and count, that gets all of its behaviour from
 * dynamicMethod. The base class passes a 1-based operation code and receives the initialized flag,
 * the field layout, a new instance, a builder, the shared default instance or the parser. The
 * default instance is created and registered once in the static block.
 */
package unnamed;

public final class CounterProtoMessage extends GeneratedMessage implements MessageLite {
   private static final CounterProtoMessage defaultInstance;
   private int limit;
   private int count;
   private static volatile MessageParser2 parser;

   @Override
   public final Object dynamicMethod(int method, GeneratedMessage argument) {
      // Method 1 maps to case 0. Method 2 and any code outside 1 to 7 throw.
      switch(method - 1) {
      case 0:
         return (byte)1;
      case 1:
      default:
         throw null;
      case 2:
         Object[] fields = new Object[]{"", "", FieldType.INT32};
         CounterProtoMessage instance = defaultInstance;
         return new MessageInfo2(instance, "", fields);
      case 3:
         return new CounterProtoMessage();
      case 4:
         return new RequestHandlerImpl(defaultInstance);
      case 5:
         return defaultInstance;
      case 6:
         // Double-checked locking on the volatile field ensures at most one DefaultInstanceParser
         // is stored, even under concurrent first calls.
         MessageParser2 result = parser;
         if(result == null) {
            synchronized(CounterProtoMessage.class) {
               result = parser;
               if(result == null) {
                  result = new DefaultInstanceParser(defaultInstance);
                  parser = result;
               }
            }
         }

         return result;
      }
   }

   static {
      CounterProtoMessage instance = new CounterProtoMessage();
      defaultInstance = instance;
      GeneratedMessage.registerDefaultInstance(CounterProtoMessage.class, instance);
   }

   public CounterProtoMessage() {
   }
}
