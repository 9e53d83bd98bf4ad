/*
 * Answers the message base's numbered requests through dynamicMethod. Codes 1 to 7 return a byte
 * flag, throw, build message info, make a new instance, make a builder, return the shared default
 * instance, or return the lazily made parser. Any other code throws NullPointerException.
 */
package unnamed;

public final class LiteMessage2 extends LiteMessageBase implements LiteMessageMarker {
  private static final LiteMessage2 DEFAULT_INSTANCE = new LiteMessage2();
  private int flags;
  private NestedMessage payload;

  static {
    LiteMessageBase.registerDefaultInstance(LiteMessage2.class, DEFAULT_INSTANCE);
  }

  @Override
  public final Object dynamicMethod(int method, LiteMessageBase message) {
    switch (method - 1) {
    case 0:
      return (byte) 1;
    case 1:
      throw new NullPointerException();
    case 2:
      return new MessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", ""});
    case 3:
      return new LiteMessage2();
    case 4:
      return new MessageBuilder2(DEFAULT_INSTANCE);
    case 5:
      return DEFAULT_INSTANCE;
    case 6:
      // Double-checked locking: because PARSER is volatile, the unlocked read sees a fully
      // published parser. The recheck under the class lock stops two threads from each creating
      // one.
      MessageParser2 parser = PARSER;
      if (parser == null) {
        synchronized (LiteMessage2.class) {
          parser = PARSER;
          if (parser == null) {
            parser = new LazyMessageParser2(DEFAULT_INSTANCE);
            PARSER = parser;
          }
        }
      }
      return parser;
    }
	throw new NullPointerException();
  }

  private static volatile MessageParser2 PARSER;
}
