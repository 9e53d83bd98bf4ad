/*
 * Defines a message type whose behaviour is reached through handleOperation codes, backed by one
 * default instance created and registered in the static initializer. The default instance serves
 * as the template for builders, schema info and the parser.
 */
package unnamed;

public final class SettingsMessage12 extends ProtoMessageBase implements ProtoMessageView {
private int bitField;
  private boolean enabled;
    private FirstFieldValue firstField;
    private SecondFieldValue secondField;
    private SecondFieldValue thirdField;
    private static final SettingsMessage12 defaultInstance;
  private static volatile ProtoParser parser;

  @Override
  public final Object handleOperation(int operation, ProtoMessageBase other) {
    // Codes: 1 initialized flag, 3 schema, 4 new instance, 5 builder, 6 default instance, 7 parser.
    switch (operation - 1) {
      case 0: {
        return (byte) 1;
      }
      case 2: {
        Object[] objects = new Object[]{
            "",
            "",
            "",
            "", 
            ""};
        return new ProtoSchemaInfo(defaultInstance, "", objects);
      }
      case 3: {
        return new SettingsMessage12();
      }
      case 4: {
        return new SettingsMessage12Builder(defaultInstance);
      }
      case 5: {
        return defaultInstance;
      }
      case 6: {
        // Double-checked locking on the volatile field creates only one parser even when several
        // threads ask first at once.
        ProtoParser parser = SettingsMessage12.parser;
        if (parser == null) {
          synchronized (SettingsMessage12.class) {
            parser = SettingsMessage12.parser;
            if (parser == null) {
              parser = new DefaultProtoParser(defaultInstance);
              SettingsMessage12.parser = parser;
            }
          }
        }
        return parser;
      }
    }
    // Unlisted codes end here; throw null raises a NullPointerException.
    throw null;
  }

  static {
    defaultInstance = new SettingsMessage12();
    ProtoMessageBase.registerDefault(
        SettingsMessage12.class, defaultInstance);
  }
}
