/*
 * Parameter object whose only setting is a PrefixVariant, so equality, hashing and text depend on
 * it alone.
 */
package unnamed;

import j$.util.Objects;

public final class XChaCha20Poly1305Parameters2 extends KeyParameters
{
    public final PrefixVariant variant;
    
    public XChaCha20Poly1305Parameters2(final PrefixVariant variant) {
        this.variant = variant;
    }
    
    @Override
    public final boolean hasIdRequirement() {
        // Every variant except NO_PREFIX requires an id.
        return this.variant != PrefixVariant.NO_PREFIX;
    }
    
    @Override
    public final boolean equals(final Object o) {
        return o instanceof XChaCha20Poly1305Parameters2 && ((XChaCha20Poly1305Parameters2)o).variant == this.variant;
    }
    
    @Override
    public final int hashCode() {
        // The class is hashed alongside the variant.
        return Objects.hash(new Object[] { XChaCha20Poly1305Parameters2.class, this.variant });
    }
    
    @Override
    public final String toString() {
        final String b = this.variant.name;
        // The fixed text comes to exactly 40 characters, so the builder's capacity already fits
        // the variant name.
        final StringBuilder stringBuilder = new StringBuilder(b.length() + 40);
        stringBuilder.append("XChaCha20Poly1305 Parameters (variant: ");
        stringBuilder.append(b);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
