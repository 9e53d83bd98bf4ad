/*
 * Equality uses id and a scope that is always EmptyDataHolder.INSTANCE, so in effect keys match by
 * id alone.
 */
package unnamed;

public final class LookupKey {
    public final EmptyDataHolder scope = EmptyDataHolder.INSTANCE;
    public final String id;

    public LookupKey(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof LookupKey lookupKey && scope.equals(lookupKey.scope) && id.equals(lookupKey.id);
    }

    @Override
    public int hashCode() {
        return id.hashCode() ^ scope.hashCode();
    }
}
