/*
 * A message type built on f8a that answers requests through p. A numeric code selects the default
 * instance, a new instance, a tj9 over the default, a raa description, or a parser created once
 * and shared.
 */
package unnamed;

public final class WeatherSnapshot extends f8a implements baa {
    private static volatile naa PARSER;
    private static final WeatherSnapshot DEFAULT_INSTANCE = new WeatherSnapshot();
    private int presenceBits;
    private int enumCode;
    private long longValue;

    static {
        // Registers the default instance with f8a at class load, after DEFAULT_INSTANCE is
        // initialised above.
        f8a.l(WeatherSnapshot.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object p(final int method, f8a other) {
        switch(method) {
            case 1: {
                return (byte)1;
            }
            case 3: {
                final Object[] objects = {"", "", e79.r, ""};
                return new raa(DEFAULT_INSTANCE, "", objects);
            }
            case 4: {
                return new WeatherSnapshot();
            }
            case 5: {
                return new tj9(DEFAULT_INSTANCE);
            }
            case 6: {
                return DEFAULT_INSTANCE;
            }
            case 7: {
                // The volatile field is read once. Only when it is null does a caller lock the
                // class and re-check, so at most one y7a is created and every caller gets it.
                final naa parser = PARSER;
                if(parser == null) {
                    naa created;
                    synchronized(WeatherSnapshot.class) {
                        created = PARSER;
                        if(created == null) {
                            created = new y7a(DEFAULT_INSTANCE);
                            PARSER = created;
                        }
                    }
                    return created;
                }

                return parser;
            }
            default: {
                // Any unlisted code, including 2, throws NullPointerException.
                throw null;
            }
        }
    }
}
