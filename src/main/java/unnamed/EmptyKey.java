/*
 * A singleton key where every EmptyKey equals every other and all share one hash code, the class's
 * own.
 */
package unnamed;

public final class EmptyKey extends KeyBase {
    public static final EmptyKey INSTANCE = new EmptyKey();

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof EmptyKey;
    }

    @Override
    public final int hashCode() {
        return EmptyKey.class.hashCode();
    }
}
