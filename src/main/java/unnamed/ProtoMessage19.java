/*
 * Protocol buffer message with a bit field and two enum fields, registered as the default instance
 * when the class loads. dynamicMethod chooses by operation number among several results: a
 * constant byte, the message info with both enum verifiers, a fresh instance, a builder, the
 * default instance or a lazily created parser.
 */
package unnamed;

public final class ProtoMessage19 extends ProtoMessageBase implements ProtoMessageInterface {
    private static volatile MessageParser2 parser;
    private static final ProtoMessage19 DEFAULT_INSTANCE = new ProtoMessage19();
    private int bitField0;
    private int firstEnumValue;
    private int secondEnumValue;

    static {
        ProtoMessageBase.registerDefaultInstance(ProtoMessage19.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int i, ProtoMessageBase message) {
        // The switch runs on i - 1, so i = 1 yields the byte 1 and i = 7 yields the parser. i = 2
        // and any number outside 1 to 7 reach throw null, which throws NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = new Object[]{"", "", EnumVerifiers.firstVerifier, "", EnumVerifiers.secondVerifier};
                ProtoMessage19 proto = DEFAULT_INSTANCE;
                return new MessageInfoData(proto, "", objArr);
            case 3:
                return new ProtoMessage19();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile field creates at most one parser, even
                // when callers race.
                MessageParser2 currentParser = ProtoMessage19.parser;
                if (currentParser == null) {
                    MessageParser2 createdParser;
                    synchronized (ProtoMessage19.class) {
                        createdParser = ProtoMessage19.parser;
                        if (createdParser == null) {
                            createdParser = new LazyMessageParser2(DEFAULT_INSTANCE);
                            ProtoMessage19.parser = createdParser;
                        }
                    }
                    return createdParser;
                }
                return currentParser;
            default:
                throw null;
        }
    }
}
