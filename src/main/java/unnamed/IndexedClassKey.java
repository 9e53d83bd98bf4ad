/*
 * Adds nothing to KeyTypeInfo and only forwards its three constructor arguments.
 */
package unnamed;

public final class IndexedClassKey extends KeyTypeInfo {
    public IndexedClassKey(int i, Class cls, String str) {
        super(i, cls, str);
    }
}
