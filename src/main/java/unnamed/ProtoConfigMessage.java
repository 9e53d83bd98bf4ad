/*
 * Lite protocol message holding a config submessage, a metadata submessage and an enum format
 * stored as its number. Static setters write fields directly and set presence bits: value 1 for
 * config and value 2 for metadata, with none for format. Getters fall back to the type's default
 * instance when a submessage field is null. dynamicMethod routes through DynamicMethodTable.OPS to
 * create instances, builders, schema info, the default instance or the parser.
 */
package unnamed;

public final class ProtoConfigMessage extends GeneratedMessage3 {
  /**
   * Value 1 marks config_ as set; value 2 marks metadata_ as set.
   */
  private int bitField0_;
  private static final ProtoConfigMessage DEFAULT_INSTANCE;
  private ConfigMessage config_;
  private static volatile MessageParser PARSER;
  /**
   * Holds the enum number; getFormat maps it back and returns UNRECOGNIZED for numbers outside 0
   * to 3.
   */
  private int format_;
  private MetadataMessage metadata_;

  /**
   * Writes straight into the passed message rather than into a copy.
   */
  public static void setMetadata(ProtoConfigMessage message, MetadataMessage value) {
    message.metadata_ = value;
    message.bitField0_ |= 2;
  }

  public static void setFormat(ProtoConfigMessage message, PointFormat value) {
    message.format_ = value.getNumber();
  }

  public static void setConfig(ProtoConfigMessage message, ConfigMessage value) {
    message.config_ = value;
    message.bitField0_ |= 1;
  }

  public static ProtoConfigBuilder newBuilder() {
    // Built from the default instance; createBuilder's result must be a ProtoConfigBuilder, or the
    // cast throws.
    return (ProtoConfigBuilder) ProtoConfigMessage.DEFAULT_INSTANCE.createBuilder();
  }

  public static ProtoConfigMessage getDefaultInstance() {
    return ProtoConfigMessage.DEFAULT_INSTANCE;
  }

  public final ConfigMessage getConfig() {
    ConfigMessage second = this.config_;
    return second == null ? ConfigMessage.getDefaultInstance() : second;
  }

  @Override
  public final Object dynamicMethod(int method) {
    // The method is translated through the OPS table first, so case labels are table values rather
    // than raw method numbers; a method below 1 throws ArrayIndexOutOfBoundsException.
    switch (DynamicMethodTable.OPS[method - 1]) {
      case 1:
        return new ProtoConfigMessage();
      case 2:
        return new ProtoConfigBuilder(ProtoConfigMessage.DEFAULT_INSTANCE);
      case 3: {
        Object[] objArr = new Object[] {
          "",
          "",
          "",
          ""
        };
        return new MessageSchemaInfo(ProtoConfigMessage.DEFAULT_INSTANCE, "", objArr);
      }
      case 4:
        return ProtoConfigMessage.DEFAULT_INSTANCE;
      case 5: {
        MessageParser parser = ProtoConfigMessage.PARSER;
        // Created once under the class lock, with the volatile read avoiding the lock after that.
        if (parser == null) {
          synchronized (ProtoConfigMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new SimpleMessageParser();
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      case 6:
        return (byte) 1;
      // Table values outside 1 to 6 throw NullPointerException.
      default:
        throw null;
    }
  }

  public final PointFormat getFormat() {
    PointFormat resolved;

    int number = this.format_;
    // Example: a format_ of 2 gives COMPRESSED, while 9 falls through to null and becomes
    // UNRECOGNIZED.
    switch (number) {
      case 0:
        resolved = PointFormat.UNKNOWN_FORMAT;
        break;
      case 1:
        resolved = PointFormat.UNCOMPRESSED;
        break;
      case 2:
        resolved = PointFormat.COMPRESSED;
        break;
      case 3:
        resolved = PointFormat.DO_NOT_USE_CRUNCHY_UNCOMPRESSED;
        break;
      default:
        resolved = null;
    }

    return resolved == null ? PointFormat.UNRECOGNIZED : resolved;
  }

  public final MetadataMessage getMetadata() {
    MetadataMessage value = this.metadata_;
    return value == null ? MetadataMessage.getDefaultInstance() : value;
  }

  static {
    // Creates the shared default instance and registers it with GeneratedMessage3 under this
    // class.
    ProtoConfigMessage object = new ProtoConfigMessage();
    DEFAULT_INSTANCE = object;
    GeneratedMessage3.registerDefaultInstance(ProtoConfigMessage.class, object);
  }
}
