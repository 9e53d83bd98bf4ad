/*
 * Message type holding a repeated item list and a type value, with a presence bit for the type.
 * addItem and setType change the instance in place, and dynamicMethod answers the message runtime
 * with a schema, new instances, builders, the default instance and a parser made on first request.
 */
package unnamed;

public final class ItemListMessage extends GeneratedMessageBase {
   private static volatile MessageInfo PARSER;
   private static final ItemListMessage DEFAULT_INSTANCE = new ItemListMessage();
   // Field names are read reflectively by the message schema.
   private int zza;
   private SettingsMessageType zzc;
   private ProtoList zzb = ObjectArrayList.emptyVector;

   static {
      GeneratedMessageBase.registerDefaultInstance(ItemListMessage.class, DEFAULT_INSTANCE);
   }

   public static ItemListBuilder newBuilder() {
      return (ItemListBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   public final void addItem(ItemMessage2 item) {
      // The list starts as the shared empty vector and may be frozen, so before the add a frozen
      // list is swapped for a copy that asks for twice its size in capacity; for example, 3 items
      // ask for 6.
      ProtoList items = this.zzb;
      if(!((BaseProtoList)items).isMutable) {
         int size = items.size();
         this.zzb = items.copyWithCapacity(size + size);
      }

      this.zzb.add(item);
   }

   public final void setType(SettingsMessageType type) {
      // getClass() throws NullPointerException for a null type before any field changes, so a
      // rejected call leaves zza as it was.
      type.getClass();
      this.zzc = type;
      // Bit 1 of zza records that the type has been set.
      this.zza |= 1;
   }

   @Override
   public final Object dynamicMethod(int method, GeneratedMessageBase message) {
      int index = PreferenceWriter.methodIndex(method);
      // Cases 0 and 2 to 6 return the byte 1, the schema info, a new instance, a builder, the
      // default instance and the parser. Any other index, case 1 included, reaches throw null,
      // which raises NullPointerException.
      switch(index) {
      case 0:
         return Byte.valueOf((byte)1);
      case 2:
         Object[] objects = new Object[]{"", "", ItemMessage2.class, ""};
         return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
         return new ItemListMessage();
      case 4:
         return new ItemListBuilder(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         MessageInfo parser = PARSER;
         // Double-checked locking: PARSER is volatile, so a parser published inside the lock is
         // seen fully built, and the second read stops racing threads from each making one.
         if(parser == null) {
            synchronized(ItemListMessage.class) {
               parser = PARSER;
               if(parser == null) {
                  parser = new LazyMessageInfo(DEFAULT_INSTANCE);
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
