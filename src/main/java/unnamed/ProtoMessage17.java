/*
 * Holds one message with three floats, a boolean, two strings and a bit field, and answers
 * per-operation requests through p. A static block builds the single default instance once at
 * class load. Depending on the requested code, p returns that instance, a fresh instance, a
 * RequestHandlerImpl or a lazily created parser.
 */
package unnamed;

public final class ProtoMessage17 extends f8a implements baa {
    private static final ProtoMessage17 defaultInstance;
    private int bitField;
    private float floatFieldOne;
    private float floatFieldTwo;
    private float floatFieldThree;
    private boolean booleanField;
    private String stringFieldOne = "";
    private String stringFieldTwo = "";
    private static volatile naa parser;

    static {
        ProtoMessage17 instance = new ProtoMessage17();
        defaultInstance = instance;
        f8a.l(ProtoMessage17.class, instance);
    }

    // Dispatches on the requested operation.
    @Override
    public final Object p(int methodToInvoke, f8a signature) {
        // Codes are shifted down by one, so a request code of 1 hits case 0 and returns the byte
        // 1; codes with no case throw NullPointerException through throw null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    ""
                };
                ProtoMessage17 instance = defaultInstance;
                return new raa(
                    instance,
                    "",
                    objects
                );
            case 3:
                return new ProtoMessage17();
            case 4:
                return new RequestHandlerImpl(defaultInstance);
            case 5:
                return defaultInstance;
            case 6: {
                naa p = parser;
                // Double-checked locking: the volatile field makes a published parser visible to
                // all threads, and the second check inside the lock stops two threads from each
                // creating one.
                if (p == null) {
                    synchronized (ProtoMessage17.class) {
                        p = parser;
                        if (p == null) {
                            p = new y7a(defaultInstance);
                            parser = p;
                        }
                    }
                }
                return p;
            }
            default:
                throw null;
        }
    }

}
