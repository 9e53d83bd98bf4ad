/*
 * Message type holding a single string value, registered as the default instance when the class
 * loads. dynamicMethod dispatches on a code from PreferenceWriter.getMethodCode. It returns an
 * initialization marker, message info, a new instance, a builder, the default instance or a lazily
 * created parser.
 */
package unnamed;

public final class KeyProto extends GeneratedMessageBase {
   private static volatile MessageInfo PARSER;
   private static final KeyProto DEFAULT_INSTANCE = new KeyProto();
   private String value = "";

   static {
      GeneratedMessageBase.registerDefaultInstance(KeyProto.class, DEFAULT_INSTANCE);
   }

   @Override
   public final Object dynamicMethod(int method, GeneratedMessageBase other) {
      int code = PreferenceWriter.getMethodCode(method);
      if (code != 0) {
         if (code != 2) {
            if (code != 3) {
               if (code != 4) {
                  if (code != 5) {
                     if (code != 6) {
                        // Any code not handled above, including 1, ends here by throwing.
                        throw null;
                     }
                     // Double-checked creation: the volatile PARSER is read once without locking,
                     // then rechecked under the class lock, so concurrent callers end up sharing
                     // one stored LazyMessageInfo.
                     MessageInfo parser = PARSER;
                     if (parser == null) {
                        MessageInfo created;
                        synchronized (KeyProto.class) {
                           created = PARSER;
                           if (created == null) {
                              created = new LazyMessageInfo(DEFAULT_INSTANCE);
                              PARSER = created;
                           }
                        }
                        return created;
                     }
                     return parser;
                  }
                  return DEFAULT_INSTANCE;
               }
               return new LazyMessage(DEFAULT_INSTANCE);
            }
            return new KeyProto();
         }
         Object[] objects = {""};
         return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
      }
      return (byte) 1;
   }
}
