/*
 * Message type with one list field that answers the generated-message runtime through a single
 * numbered dispatch method, backed by a default instance registered at class load and a parser
 * built on first request.
 */
package unnamed;

public final class DynamicMessage extends GeneratedMessage implements MessageLiteOrBuilder {
   private static final DynamicMessage DEFAULT_INSTANCE;
   private ProtobufList fields = ArrayProtobufList.EMPTY;
   private static volatile MessageParser2 PARSER;

   // Dispatches the generated-message operations by their index.
   @Override
   public final Object dynamicMethod(int operation, GeneratedMessage message) {
      // Operation numbers start at 1, so subtracting 1 sends operation 7, for example, to case 6,
      // the parser.
      switch (operation - 1) {
         case 0:
            return (byte) 1;
         case 1:
         default:
            // throw null raises a NullPointerException, so operation 2 and any unlisted number
            // fail.
            throw null;
         case 2:
            Object[] objects = new Object[]{"", SubMessageType.class};
            return new MessageInfo2(DEFAULT_INSTANCE, "", objects);
         case 3:
            return new DynamicMessage();
         case 4:
            return new MessageBuilder5(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            MessageParser2 parser = PARSER;
            if (parser == null) {
               // The second read under the lock keeps racing threads from each creating a parser,
               // and the volatile field makes the stored parser visible to other threads.
               synchronized (DynamicMessage.class) {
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

   static {
      DynamicMessage instance = new DynamicMessage();
      DEFAULT_INSTANCE = instance;
      GeneratedMessage.registerDefaultInstance(DynamicMessage.class, instance);
   }
}
