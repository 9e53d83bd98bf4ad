/*
 * Message type whose own state is two int bit fields; one default instance is created and
 * registered when the class loads, and dynamicMethod answers the runtime's numbered requests with
 * that instance, a builder on it, a new instance, schema info or a lazily created shared parser.
 */
package unnamed;

public final class ProtoMessage15 extends
        GeneratedMessage<ProtoMessage15,ProtoMessage15Builder> implements MessageLite
{
    private static final ProtoMessage15 defaultInstance;
    private static volatile MessageParser2<ProtoMessage15> parser;
    private int bitField0;
    private int bitField1;
    
    static {
        defaultInstance = new ProtoMessage15();
        GeneratedMessage.registerDefaultInstance(ProtoMessage15.class, defaultInstance);
    }
    
    @Override
    public final Object dynamicMethod(final int n, final GeneratedMessage generatedMessage) {
        // Requests are numbered from 1, so n - 1 maps them to cases 0 through 6; case 0 reports
        // the initialized state as byte 1, and request 2, which has no case, reaches default.
        switch (n - 1) {
            default: {
                // throw null raises a NullPointerException for any request number without a case.
                throw null;
            }
            case 5: {
                return ProtoMessage15.defaultInstance;
            }
            case 2: {
                return new MessageInfo2(ProtoMessage15.defaultInstance, "", new Object[] { "", "", EnumVerifierHolder.VERIFIER });
            }
            case 0: {
                return (byte)1;
            }
            case 4: {
                return new ProtoMessage15Builder(ProtoMessage15.defaultInstance);
            }
            case 3: {
                return new ProtoMessage15();
            }
            case 6: {
                MessageParser2<ProtoMessage15> parser;
                // Double-checked creation: the volatile field lets readers skip the lock once it
                // is set, and the second check inside the class lock stops two threads from each
                // creating a parser.
                if ((parser = ProtoMessage15.parser) == null) {
                    synchronized (ProtoMessage15.class) {
                        if ((parser = ProtoMessage15.parser) == null) {
                            parser = (ProtoMessage15.parser = new LazyMessageParser2<ProtoMessage15>(ProtoMessage15.defaultInstance));
                        }
                    }
                }
                return parser;
            }
        }
    }
}
