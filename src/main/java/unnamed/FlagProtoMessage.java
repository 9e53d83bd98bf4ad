/*
 * Message class whose only field is a ProtobufList starting at EmptyProtoList.EMPTY. The base
 * class calls dynamicMethod with a 1-based code to get the initialized flag, the field layout, a
 * new instance, a NewMessageBuilder, the default instance or a parser. The parser is created at
 * most once, under the class lock.
 */
package unnamed;

public final class FlagProtoMessage extends GeneratedMessage implements MessageLite {
   private static final FlagProtoMessage defaultInstance;
   private ProtobufList unknownFields;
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
         Object[] fields = new Object[]{""};
         FlagProtoMessage instance = defaultInstance;
         return new MessageInfo2(instance, "", fields);
      case 3:
         return new FlagProtoMessage();
      case 4:
         return new NewMessageBuilder(defaultInstance);
      case 5:
         return defaultInstance;
      case 6:
         // The volatile read avoids locking after the first call; the second read under the lock
         // stops two threads each storing a parser.
         MessageParser2 result = parser;
         if(result == null) {
            synchronized(FlagProtoMessage.class) {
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
      FlagProtoMessage instance = new FlagProtoMessage();
      defaultInstance = instance;
      GeneratedMessage.registerDefaultInstance(FlagProtoMessage.class, instance);
   }

   public FlagProtoMessage() {
      // Starting from the shared EMPTY list keeps the field non-null on both new and default
      // instances.
      this.unknownFields = EmptyProtoList.EMPTY;
   }
}
