/*
 * Describes a primitive serializable type by its serial name and kind. It reports zero elements
 * and no annotations, is neither inline nor nullable, and every element accessor throws
 * IllegalStateException. Two descriptors are equal when both serial name and kind match, and
 * hashCode combines the same two values so equal descriptors hash alike.
 */
package unnamed;

import java.util.List;

public final class PrimitiveDescriptor implements TypeDescriptor {
    public final String serialName;
    public final PrimitiveType primitiveKind;

    public PrimitiveDescriptor(String str, PrimitiveType kind) {
        // Rejects a null kind up front with a NullPointerException.
        kind.getClass();
        this.serialName = str;
        this.primitiveKind = kind;
    }

    @Override
    public final String getSerialName() {
        return this.serialName;
    }

    @Override
    public final List getAnnotations() {
        return EmptyLists.EMPTY;
    }

    @Override
    public final DescriptorKind getKind() {
        return this.primitiveKind;
    }

    @Override
    public final int getElementsCount() {
        // Zero elements means no valid index exists, so the element accessors below always throw.
        return 0;
    }

    @Override
    public final boolean isInline() {
        return false;
    }

    @Override
    public final boolean isNullable() {
        return false;
    }

    @Override
    public final int getElementIndex(String str) {
        // A null name fails with NullPointerException before the IllegalStateException is reached.
        str.getClass();
        throw new IllegalStateException("Primitive descriptor does not have elements");
    }

    @Override
    public final String getElementName(int i) {
        throw new IllegalStateException("Primitive descriptor does not have elements");
    }

    @Override
    public final List getElementAnnotations(int i) {
        throw new IllegalStateException("Primitive descriptor does not have elements");
    }

    @Override
    public final TypeDescriptor getElementDescriptor(int i) {
        throw new IllegalStateException("Primitive descriptor does not have elements");
    }

    @Override
    public final boolean isElementOptional(int i) {
        throw new IllegalStateException("Primitive descriptor does not have elements");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            boolean z = false;
            if (!(obj instanceof PrimitiveDescriptor)) {
                return false;
            }
            PrimitiveDescriptor primitiveDescriptor = (PrimitiveDescriptor) obj;
            String str = primitiveDescriptor.serialName;
            // Names are compared first; kinds are compared only when the names match.
            if (this.serialName.equals(str)) {
                if (ObjectsUtil.areEqual(this.primitiveKind, primitiveDescriptor.primitiveKind)) {
                    z = true;
                }
                return z;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.serialName.hashCode();
        // Combines the same two fields used by equals: kind hash times 31 plus name hash, wrapping
        // on int overflow.
        return this.primitiveKind.hashCode() * 31 + hashCode;
    }

    @Override
    public final String toString() {
        // Only the serial name appears, closed by ')'; the kind is left out.
        return LogHelper.appendClosing(new StringBuilder("PrimitiveDescriptor("), this.serialName, ')');
    }
}
