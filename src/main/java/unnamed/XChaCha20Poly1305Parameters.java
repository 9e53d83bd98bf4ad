/*
 * Value object whose only state is an XChaCha20Poly1305Variant, so equality, hash and text all
 * come from it. hasIdRequirement is true for every variant except NO_PREFIX.
 */
package unnamed;

import j$.util.Objects;

public final class XChaCha20Poly1305Parameters 
extends ParametersBase {

    @Override
    public boolean equals(Object thatObject) {
        // instanceof is false for null and for other classes, so both compare unequal.
        boolean equals = thatObject instanceof
            XChaCha20Poly1305Parameters;
        
        if (equals) {
            return ((XChaCha20Poly1305Parameters) thatObject)
                .variant == this.variant;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Object[] obj = new Object[2];
        // The class is hashed together with the variant, not just the variant.
        obj[0] = XChaCha20Poly1305Parameters.class;
        obj[1] = this.variant;
        
        return Objects.hash(obj);
    }

    @Override
    public final String toString() {
        String str = String.valueOf(variant);
        
        return StringFormatter.concat(
            "XChaCha20Poly1305 Parameters (variant: ", 
            str, ")");
    }

    @Override
    public final boolean hasIdRequirement() {
        boolean equal = this.variant 
            != XChaCha20Poly1305Variant.NO_PREFIX;
        
        return equal;
    }

    public final XChaCha20Poly1305Variant variant;

    public XChaCha20Poly1305Parameters(XChaCha20Poly1305Variant newVariant) {
        this.variant = newVariant;
    }
}
