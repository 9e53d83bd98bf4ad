/*
 * A message type with three private fields whose generic operations are reached through
 * dynamicMethod by an integer index. One default instance is created and registered when the class
 * loads, and the parser is created on first request and then shared.
 */
package unnamed;

public final class ProtoMessage9 extends LiteMessageBase implements MessageContract {
    private static final ProtoMessage9 DEFAULT_INSTANCE;
    private static volatile MessageParser2 PARSER;
    private int flags_;
    private SettingsMessage settings_;
    private int version_;

    static {
        // Creating it in the static block means DEFAULT_INSTANCE exists before registration and
        // before dynamicMethod can return it.
        ProtoMessage9 obj = new ProtoMessage9();
        DEFAULT_INSTANCE = obj;
        LiteMessageBase.registerDefaultInstance(ProtoMessage9.class, obj);
    }

    // Dispatches the generated message operations by their index.
    @Override // unnamed.LiteMessageBase
    public final Object dynamicMethod(int methodToInvoke, LiteMessageBase arg1) {
        int i = methodToInvoke;
        // The index is shifted down by one: methodToInvoke 1 returns the byte 1, 3 message info, 4
        // a new empty message, 5 a builder, 6 the default instance and 7 the parser. Index 2 and
        // any other value reach throw null, which raises NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = new Object[4];
                objArr[0] = "";
                objArr[1] = "";
                objArr[2] = "";
                objArr[3] = FieldVerifiers.VERIFIER;
                ProtoMessage9 defaultInstance = DEFAULT_INSTANCE;
                return new MessageInfo2(defaultInstance, "", objArr);
            case 3:
                return new ProtoMessage9();
            case 4:
                return new ProtoMessage9Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // PARSER is volatile and read once without a lock, then read again under the class
                // lock, so a single DefaultInstanceParser is stored even when several threads
                // race.
                MessageParser2 reinitialize = PARSER;
                if (reinitialize == null) {
                    synchronized (ProtoMessage9.class) {
                        reinitialize = PARSER;
                        if (reinitialize == null) {
                            reinitialize = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = reinitialize;
                        }
                    }
                }
                return reinitialize;
            default:
                throw null;
        }
    }
}
