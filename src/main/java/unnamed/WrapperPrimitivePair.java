/*
 * Pair of two Class objects, compared by equals and hashed on both fields, with a readable
 * description.
 */
package unnamed;

import j$.util.Objects;

public final class WrapperPrimitivePair {
    public final Class wrapperType;
    public final Class primitiveType;

    public WrapperPrimitivePair(Class wrapperType, Class primitiveType) {
        this.wrapperType = wrapperType;
        this.primitiveType = primitiveType;
    }

    @Override
    public final boolean equals(Object obj) {
        // Null and foreign objects fail the instanceof test; the other pair's fields are
        // dereferenced, so they must be non-null.
        if (obj instanceof WrapperPrimitivePair) {
            WrapperPrimitivePair other = (WrapperPrimitivePair) obj;
            if (other.wrapperType.equals(this.wrapperType) && other.primitiveType.equals(this.primitiveType)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.wrapperType, this.primitiveType);
    }

    @Override
    public final String toString() {
        String simpleName = this.wrapperType.getSimpleName();
        String primitiveName = this.primitiveType.getSimpleName();
        int length = simpleName.length();
        int primitiveLength = primitiveName.length();
        // Capacity is the two names plus 22, the length of the joining text; for Integer and int
        // the result is "Integer with primitive type: int".
        return StringBuilders.concat(new StringBuilder(length + 22 + primitiveLength), simpleName, " with primitive type: ", primitiveName);
    }
}
