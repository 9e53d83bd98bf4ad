/*
 * Protobuf-lite style message with an enum kind, a string label and a byte-string data field. One
 * default instance, registered in the static block, is the template for builders and for parsing.
 * The static setters write straight into a given instance's fields, storing kind in wire form,
 * which getKind converts back. dynamicMethod maps a numeric request through
 * ProtoMessage12SwitchMap to a new instance, a builder, schema info, the default instance, the
 * shared parser or the byte 1.
 */
package unnamed;

public final class ProtoMessage12 extends

GeneratedMessage3 {

    /**
     * It is returned by getDefaultInstance and by case 4, and every new builder starts from it.
     */
    private static final ProtoMessage12 
        DEFAULT_INSTANCE =
        new ProtoMessage12();

    private int kind;

    private String label = "";
    private ByteString data = ByteString.EMPTY;

    /**
     * Volatile so that the double-checked locking in case 5 publishes a fully built parser to
     * other threads.
     */
    private static volatile MessageParser
        PARSER;

    static {
        GeneratedMessage3.registerDefaultInstance(
            ProtoMessage12.class, DEFAULT_INSTANCE);
    }

    public static ProtoMessage12Builder newBuilder() {
        MessageBuilder builder = 
            DEFAULT_INSTANCE.createBuilder();

        return (ProtoMessage12Builder) builder;
    }

    public static ProtoMessage12Builder newBuilderFrom(
        ProtoMessage12 params) {

        MessageBuilder paramsBuilder = 
            DEFAULT_INSTANCE.createBuilder();

        // The fresh builder starts from the default instance, and mergeFrom then copies in the
        // fields of params.
        paramsBuilder.mergeFrom(params);
        
        return (ProtoMessage12Builder) paramsBuilder;
    }

    public static ProtoMessage12 parseFrom(
        byte[] b, ExtensionRegistryLite extensionRegistry) {

        return (ProtoMessage12) GeneratedMessage3
            .parseFrom(DEFAULT_INSTANCE, b, extensionRegistry);
    }

    public static void setKind(
        ProtoMessage12 instance, 
        int kind) {

        // The field keeps the wire form, so getKind has to reverse it through
        // ProtoEnums.fromWireValue.
        instance.kind = ProtoEnums.toWireValue(kind);
    }

    public static void setLabel(
        ProtoMessage12 instance, 
        String value) {

        // getClass throws NullPointerException on null, so a null label is rejected before the
        // field changes.
        value.getClass();
        
        instance.label = value;
    }

    public static void setData(
        ProtoMessage12 instance, 
        ByteString value) {

        // The same null check applies to data.
        value.getClass();
        
        instance.data = value;
    }

    public static ProtoMessage12 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // values that do not map to a known kind come back as 7
    public final int getKind() {
        int result = ProtoEnums.fromWireValue(this.kind);
        
        if (result == 0) {
            result = 7;
        }
        return result;
    }

    public final ByteString getData() {
        return this.data;
    }

    public final String getLabel() {
        return this.label;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Method numbers start at 1, hence the minus one; a mapping outside cases 1 to 6 falls to
        // default, where throw null raises NullPointerException.
        switch (ProtoMessage12SwitchMap.methods[method - 1]) {
            default: {
                throw null;
            }

            case 1: {
                return new ProtoMessage12();
            }

            case 2: {
                return new ProtoMessage12Builder(DEFAULT_INSTANCE);
            }

            case 3: {
                Object[] arg = new Object[3];
                
                arg[0] = "";
                arg[1] = "";
                arg[2] = "";

                return new RawMessageInfo2(
                    DEFAULT_INSTANCE, 
                    "", 
                    arg);
            }

            case 4: {
                return DEFAULT_INSTANCE;
            }

            case 5: {
                MessageParser instance;
                instance = PARSER;

                // The first check skips locking once PARSER is set; the second, under the class
                // lock, stops two threads from each creating a parser.
                if (instance == null) {
                    synchronized (ProtoMessage12.class) {
                        instance = PARSER;
                
                        if (instance == null) {
                            instance = new LazyMessageParser();
                            PARSER = instance;
                        }
                    }
                }

                return instance;
            }

            case 6: {
                return (byte) 1;
            }
        }
    }
}
