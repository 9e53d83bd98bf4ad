/*
 * Message type whose p method answers numbered requests with the default instance, a new instance,
 * an rg9, an raa or a shared parser. The static block registers DEFAULT_INSTANCE with f8a.l when
 * the class loads.
 */
package unnamed;

public final class SettingsMessage7 extends f8a implements baa {
    private static volatile naa PARSER;
    private static final SettingsMessage7 DEFAULT_INSTANCE = new SettingsMessage7();
    private int bitField0;
    private qh9 config;
    private int count;
    private float ratio;

    static {
        f8a.l(SettingsMessage7.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object p(int i, f8a other) {
        // i of 1 yields the byte 1. i of 2, and any value outside 1 and 3 to 7, reaches throw
        // null, which raises NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new raa(DEFAULT_INSTANCE, "", new Object[]{"", "", "", e79.i, ""});
            case 3:
                return new SettingsMessage7();
            case 4:
                return new rg9(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile field lets the unlocked read see a
                // published parser, and the second check under the lock ensures that only one is
                // created.
                naa parser = PARSER;
                if (parser == null) {
                    synchronized (SettingsMessage7.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new y7a(DEFAULT_INSTANCE);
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
