/*
 * Message type on LiteMessageBase: the static block registers one shared default instance, and p
 * serves numbered requests with a flag, schema info, new instances, a builder, that instance or a
 * lazily made parser.
 */
package unnamed;

public final class ArticleSettings extends LiteMessageBase implements MessageContract {
    private static volatile MessageParser2 PARSER;
    private static final ArticleSettings DEFAULT_INSTANCE = new ArticleSettings();
    private int zzf;
    private long zzg;
    private PayloadMessage zzh;
    private int zzi;
    private int zzj;

    static {
        LiteMessageBase.l(ArticleSettings.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object p(int action, LiteMessageBase arg) {
        // Actions are offset by one, so action 7 hits case 6; unmatched actions, 2 included, reach
        // throw null and fail with NullPointerException.
        switch (action - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] schemaArray = {"", "", "", "", CodeVerifier.verifier, "", KindVerifier.verifier};
                return new MessageInfo2(DEFAULT_INSTANCE, "", schemaArray);
            case 3:
                return new ArticleSettings();
            case 4:
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile read skips the lock once PARSER is set; the re-read under the lock
                // stops racing threads from each making a parser.
                MessageParser2 parser = PARSER;
                if (parser == null) {
                    synchronized (ArticleSettings.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }
}
