/*
 * Generated message type holding a payload and a bit field. All of its operations are served by
 * dynamicMethod, keyed by an index. A static block registers one shared default instance. That
 * instance also backs the builder, the schema info and a parser that is created on first request.
 */
package unnamed;

public final class PayloadMessage extends
    GeneratedMessage implements
    MessageLite {
  private static volatile Parser3 parser;
  private static final PayloadMessage defaultInstance = new PayloadMessage();
  private int bitField;
  private PayloadData payload;

  static {
    GeneratedMessage.registerDefaultInstance(
        PayloadMessage.class, defaultInstance);
  }

  // Dispatches the generated message operations by their method index.
  @Override
  public final Object dynamicMethod(
      int method, GeneratedMessage arg) {
    // The cases are method - 1: method 1 returns byte 1, 3 the schema info, 4 a new empty message,
    // 5 a builder, 6 the default instance and 7 the parser. Method 2 and any other value reach the
    // default branch.
    switch (method - 1) {
      case 0: {
        return (byte) 1;
      }
      case 2: {
        Object[] objects = {"", ""};
        return new MessageSchemaInfo(defaultInstance, "", objects);
      }
      case 3: {
        return new PayloadMessage();
      }
      case 4: {
        return new PayloadMessageBuilder(defaultInstance);
      }
      case 5: {
        return defaultInstance;
      }
      case 6: {
        // Double-checked locking on the volatile field makes concurrent first callers share a
        // single parser.
        Parser3 parser = PayloadMessage.parser;
        if (parser == null) {
          synchronized (PayloadMessage.class) {
            parser = PayloadMessage.parser;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser(
                      defaultInstance);
              PayloadMessage.parser = parser;
            }
          }
        }
        return parser;
      }
      default:
        throw null;
    }
  }
}
