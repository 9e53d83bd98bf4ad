/*
 * Produces a value on each invoke: kind 0 returns a new ColorUtils2 built from
 * ColorUtils2.DEFAULT, and any other kind returns null. The two shared instances cover kinds 0 and
 * 1.
 */
package unnamed;

public final class ValueFactory implements wm2 {

    public static final ValueFactory DEFAULT_INSTANCE = new ValueFactory(0);

    public static final ValueFactory EMPTY_INSTANCE = new ValueFactory(1);

    public final int kind;

    public ValueFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                long defaultValue = ColorUtils2.DEFAULT;
                return new ColorUtils2(defaultValue);
            default:
                return null;
        }
    }
}
