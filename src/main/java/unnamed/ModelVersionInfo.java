/*
 * Small protobuf-lite style message with a version label, a major version number and presence
 * flags. No accessors for these fields appear in this class. Its dynamicMethod follows the same
 * request pattern as other lite messages, but it always reports itself as initialized.
 */
package unnamed;

public final class ModelVersionInfo extends LiteMessageBase implements MessageInterface {
    private static final ModelVersionInfo DEFAULT_INSTANCE;
    private static volatile MessageParser2 parser;
    private int majorVersion;
    private int presenceFlags;
    private String versionLabel;

    static {
        LiteMessageBase.registerDefaultInstance(ModelVersionInfo.class, DEFAULT_INSTANCE = new ModelVersionInfo());
    }

    public ModelVersionInfo() {
        this.versionLabel = "";
    }

    @Override
    public final Object dynamicMethod(final int i, final LiteMessageBase message) {
        // Request 1 returns 1, meaning initialized, without checking anything. Any unlisted
        // request code throws a NullPointerException through throw null.
        switch (i - 1) {
            default: {
                throw null;
            }
            case 5: {
                return ModelVersionInfo.DEFAULT_INSTANCE;
            }
            case 6: {
                MessageParser2 messageParser2;
                // The parser is created lazily, with double-checked locking on the class and
                // publication through the volatile field.
                if ((messageParser2 = ModelVersionInfo.parser) == null) {
                    synchronized (ModelVersionInfo.class) {
                        if ((messageParser2 = ModelVersionInfo.parser) == null) {
                            messageParser2 = new DefaultInstanceParser(ModelVersionInfo.DEFAULT_INSTANCE);
                            ModelVersionInfo.parser = messageParser2;
                        }
                    }
                }
                return messageParser2;
            }
            case 4: {
                // The builder returned for request 5 is a MessageFactory seeded with the default
                // instance.
                return new MessageFactory(ModelVersionInfo.DEFAULT_INSTANCE);
            }
            case 3: {
                return new ModelVersionInfo();
            }
            case 2: {
                return new MessageInfo2(ModelVersionInfo.DEFAULT_INSTANCE, "", new Object[] { "", "", "" });
            }
            case 0: {
                return (byte) 1;
            }
        }
    }
}
