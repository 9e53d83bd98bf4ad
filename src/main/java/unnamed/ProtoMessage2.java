/*
 * Protocol-buffer style message with presence bits, two ints and a string, whose shared default
 * instance is registered when the class loads. dispatch maps method codes to a byte value, message
 * info, new instances, a builder, the default instance or a lazily created parser; any other code
 * throws a NullPointerException.
 */
package unnamed;

public final class ProtoMessage2 extends ProtoMessageBase implements ProtoMessageContract {
  private static volatile MessageParser2 parser;

  private static final ProtoMessage2 DEFAULT_INSTANCE = new ProtoMessage2();

  private int presenceBits;

  private int count;

  private int mode;

  private String text = "";

  static {
    registerDefaultInstance(ProtoMessage2.class, DEFAULT_INSTANCE);
  }

  @Override
  public final Object dispatch(int method, ProtoMessageBase argument) {
    switch (method - 1) {
      case 0: {
        return (byte)1;
      }
      case 2: {
        Object[] ids = {"", "", "", ""};
        ProtoMessage2 dci = ProtoMessage2.DEFAULT_INSTANCE;
        String info = "";
        return new MessageInfo2(dci, info, ids);
      }
      case 3: {
        return new ProtoMessage2();
      }
      case 4: {
        return new MessageBuilder(DEFAULT_INSTANCE);
      }
      case 5: {
        return ProtoMessage2.DEFAULT_INSTANCE;
      }
      case 6: {
        // Double-checked locking: the volatile field is read once without the lock and again while
        // holding it, so only one parser is created and published.
        MessageParser2 pd = parser;
        if (pd == null) {
          synchronized(ProtoMessage2.class) {
            pd = parser;
            if (pd == null) {
              pd = new LazyMessageParser2(DEFAULT_INSTANCE);
              parser = pd;
            }
          }
        }

        return pd;
      }
    }

    throw null;
  }
}
