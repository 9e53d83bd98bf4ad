/*
 * A message class with five private fields. Its p(op, arg) dispatcher returns, per operation code,
 * a byte flag, a raa schema over the default instance, a new instance, a bp9 over the default
 * instance, the default instance itself, or a lazily created shared parser.
 */
package unnamed;

public final class ProtoMessageLite2 extends f8a implements baa {

    private int bitField;
    private boolean enabled;
    private w8a items;
    private String identifier;
    private String label;

    /**
     * Created and passed to f8a.l once in the static block below, and returned as is by case 5 of
     * p.
     */
    private static final ProtoMessageLite2 defaultInstance;

    static {
        ProtoMessageLite2 instance = new ProtoMessageLite2();
        defaultInstance = instance;
        f8a.l(ProtoMessageLite2.class, instance);
    }

    private static volatile naa parser;

    public ProtoMessageLite2() {
        // Both strings start empty and items starts as qaa.e, so none of these fields is null
        // after construction.
        this.identifier = "";
        this.items = qaa.e;
        this.label = "";
    }

    @Override
    public final Object p(int op, f8a arg) {
        // op is shifted down by one, so op 1 reaches case 0 and op 7 reaches case 6. op 2 and
        // anything outside 1..7 fall to default, where throw null raises NullPointerException.
        switch (op - 1) {
            case 0:
                return (byte) 1;

            case 2:
                return new raa(
                        ProtoMessageLite2.defaultInstance,
                        "",
                        new Object[] { "", "", "", "", "" }
                );

            case 3:
                return new ProtoMessageLite2();

            case 4:
                return new bp9(ProtoMessageLite2.defaultInstance);

            case 5:
                return ProtoMessageLite2.defaultInstance;

            // Double-checked locking. The volatile field is read once without locking, then
            // rechecked under the class lock, so racing threads end up sharing a single y7a.
            case 6: {
                naa p = ProtoMessageLite2.parser;
                if (p == null) {
                    synchronized (ProtoMessageLite2.class) {
                        p = ProtoMessageLite2.parser;
                        if (p == null) {
                            p = new y7a(ProtoMessageLite2.defaultInstance);
                            ProtoMessageLite2.parser = p;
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
