/*
 * Immutable value holder for key parameters: a curve, a hash type, a key size and a public
 * BigInteger, exposed through the BaseDescriptorHolder getters.
 */
package unnamed;

import java.math.BigInteger;

public final class EncodedKeyParameters extends BaseDescriptorHolder {
    public final CurveSpec curve;
    public final HashTypeSpec hashType;
    public final Integer keySize;
    public final BigInteger publicValue;

    public EncodedKeyParameters(CurveSpec curveSpec, BigInteger publicValue, HashTypeSpec hashTypeSpec, Integer keySize) {
        this.curve = curveSpec;
        this.publicValue = publicValue;
        this.hashType = hashTypeSpec;
        this.keySize = keySize;
    }

    /**
     * Returns the curve typed as its AesCmacParametersBase supertype; getDescriptor returns the
     * hash type, and publicValue is read only through its public field.
     */
    @Override // unnamed.BaseDescriptorHolder
    public final AesCmacParametersBase getCurve() {
        return this.curve;
    }

    @Override // unnamed.BaseDescriptorHolder
    public final Integer getKeySize() {
        return this.keySize;
    }

    @Override // unnamed.BaseDescriptorHolder
    public final HashTypeSpec getDescriptor() {
        return this.hashType;
    }
}
