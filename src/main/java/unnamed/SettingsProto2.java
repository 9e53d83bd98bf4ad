/*
 * A protobuf-lite message holding a revision, a list of items, a name and a bit field.
 * dynamicMethod answers the runtime's requests according to the method number passed in.
 */
package unnamed;

public final class SettingsProto2 extends LiteMessage {
  private static final SettingsProto2 DEFAULT_INSTANCE;

  static {
    SettingsProto2 defaultInstance = new SettingsProto2();
    DEFAULT_INSTANCE = defaultInstance;
    LiteMessage.registerDefaultInstance(SettingsProto2.class, defaultInstance);
  }

  private int revision;

  private ProtoList items = ProtoListDefaults.EMPTY;

  private String name = "";

  private int bitField;

  @Override
  public final Object dynamicMethod(int method) {
    // Method 1 returns 1, method 3 returns schema info, method 4 a new instance, method 5 a
    // builder and method 6 the default instance. Method 2 and all other values hit throw null,
    // which raises a NullPointerException.
    int index = method - 1;
    if (index != 0) {
      if (index != 2) {
        if (index != 3) {
          if (index != 4) {
            if (index != 5) {
              throw null;
            }
            return DEFAULT_INSTANCE;
          }
          return new MessageBuilder(DEFAULT_INSTANCE);
        }
        return new SettingsProto2();
      }
      Object[] fields = {"", "", "", ""};
      return new MessageSchemaInfo(DEFAULT_INSTANCE, "", fields);
    }
    return (byte) 1;
  }

}
