/*
 * Message type holding a recognition model's config, a byte payload and a version. A shared
 * default instance is built and registered in the static block, and newBuilder derives builders
 * from it. dispatchMethod answers the base class's requests, such as a new instance, a builder,
 * the default or the lazily created parser, by ordinal.
 */
package unnamed;

public final class RecognitionModelInfo
   extends GeneratedMessageBase {
   private static final RecognitionModelInfo DEFAULT_INSTANCE;
   private static volatile MessageInfo PARSER = null;
   /**
    * Bit 1 records that a config was set; setConfig is the only writer of this field here.
    */
   private int bitField0_;
   private RecognitionModelConfig config_;
   private ByteSequence data_;
   private int version_;

   public RecognitionModelInfo() {
      // data_ starts as ByteSequence.EMPTY, so getData returns a non-null value until setData
      // supplies something else.
      ByteSequence data = ByteSequence.EMPTY;
      this.data_ = data;
   }

   public static RecognitionModelInfoBuilder newBuilder() {
      return (RecognitionModelInfoBuilder) DEFAULT_INSTANCE.createBuilder();
   }

   public static RecognitionModelInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public final RecognitionModelConfig getConfig() {
      RecognitionModelConfig config = this.config_;
      // A config that was never set reads as the shared default, so callers get a non-null value.
      return config == null ? RecognitionModelConfig.getDefaultInstance() : config;
   }

   public final ByteSequence getData() {
      return this.data_;
   }

   public final void setConfig(RecognitionModelConfig config) {
      this.config_ = config;
      this.bitField0_ |= 1;
   }

   public final void setData(ByteSequence data) {
      this.data_ = data;
   }

   static {
      RecognitionModelInfo recognitionModelInfo = new RecognitionModelInfo();
      DEFAULT_INSTANCE = recognitionModelInfo;
      GeneratedMessageBase.registerDefault(RecognitionModelInfo.class, recognitionModelInfo);
   }

   @Override
   public final Object dispatchMethod(final int i, final GeneratedMessageBase object) {
      int i1;
      // The ordinal is first mapped to an index. Cases 0 and 2 to 6 are handled; any other index,
      // 1 included, ends in a NullPointerException from throw null.
      i1 = MethodOrdinal.toIndex(i);
      switch (i1) {
         default:
         {
            throw null;
         }
         case 0:
         {
            return (byte) 1;
         }
         case 2:
         {
            Object[] data = {"", "", "", ""};
            return new RawMessageInfo(DEFAULT_INSTANCE, "", data);
         }
         case 3:
         {
            return new RecognitionModelInfo();
         }
         case 4:
         {
            return new RecognitionModelInfoBuilder(DEFAULT_INSTANCE);
         }
         case 5:
         {
            return DEFAULT_INSTANCE;
         }
         case 6:
         {
            // Double-checked creation: the volatile read lets callers skip the lock once PARSER is
            // set. The second read under the class lock stops two threads from each installing a
            // parser.
            MessageInfo parser = RecognitionModelInfo.PARSER;
            if (parser == null) {
               synchronized (RecognitionModelInfo.class) {
                  parser = RecognitionModelInfo.PARSER;
                  if (parser == null) {
                     parser = new LazyMessageInfo(DEFAULT_INSTANCE);
                     RecognitionModelInfo.PARSER = parser;
                  }
               }
            }
            return parser;
         }
      }
   }

   public final int getVersion() {
      return this.version_;
   }
}
