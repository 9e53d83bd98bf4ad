/*
 * Message type with eight scalar fields. Its dynamicMethod serves the message runtime the byte 1,
 * a schema, a new instance, a builder, the default instance or a parser created on first request.
 */
package unnamed;

public final class LimitRules extends GeneratedMessage implements MessageLite {
   private static volatile MessageParser2 PARSER;
   private static final LimitRules DEFAULT_INSTANCE = new LimitRules();
   // Field names are read reflectively by the message schema.
   private int zzf;
   private int zzg;
   private int zzh;
   private boolean zzi;
   private int zzj;
   private int zzk;
   private long zzl;
   private long zzm;

   static {
      GeneratedMessage.registerDefaultInstance(LimitRules.class, DEFAULT_INSTANCE);
   }

   @Override
   public final Object dynamicMethod(int method, GeneratedMessage message) {
      // method is shifted down by one, so method 1 lands on case 0 and method 7 on case 6. Method
      // 2 and anything outside 1 to 7 fall to default and raise NullPointerException through throw
      // null.
      switch(method - 1) {
      case 0:
         return Byte.valueOf((byte)1);
      case 2:
         Object[] objects = new Object[]{"", "", "", FieldVerifier.INSTANCE, "", "", "", "", ""};
         return new RawMessageSchema(DEFAULT_INSTANCE, "", objects);
      case 3:
         return new LimitRules();
      case 4:
         return new MessageBuilder2(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         MessageParser2 parser = PARSER;
         // The second read inside the lock stops two racing threads from each building a parser,
         // and the volatile field publishes the finished one.
         if(parser == null) {
            synchronized(LimitRules.class) {
               parser = PARSER;
               if(parser == null) {
                  parser = new LazyMessageParser2(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }

         return parser;
      default:
         throw null;
      }
   }
}
