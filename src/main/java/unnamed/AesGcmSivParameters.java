/*
 * Immutable description of an AES-GCM-SIV key configuration: a key size in bytes and an
 * output-prefix variant. Equality, hashing and the printed form are all derived from those two
 * fields.
 */
package unnamed;

import j$.util.Objects;

public final class AesGcmSivParameters extends KeyParameters {
    public final int keySizeBytes;
    public final Variant variant;

    public AesGcmSivParameters(int keySizeBytes, Variant variant) {
        this.keySizeBytes = keySizeBytes;
        this.variant = variant;
    }

    @Override
    public final boolean hasIdRequirement() {
        // Every variant except NONE reports an ID requirement.
        return this.variant != Variant.NONE;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof AesGcmSivParameters)) {
            return false;
        }
        AesGcmSivParameters other = (AesGcmSivParameters) o;
        if (other.keySizeBytes != this.keySizeBytes || other.variant != this.variant) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Integer keySizeBytes = this.keySizeBytes;
        // The class object is included in the hash, so these parameters hash apart from another
        // type built from the same field values.
        return Objects.hash(AesGcmSivParameters.class, keySizeBytes, this.variant);
    }

    @Override
    public final String toString() {
        String variantName = String.valueOf(this.variant);
        int keySizeBytes = this.keySizeBytes;
        // The builder is pre-sized: 33 covers the opening text plus the ", " separator, and 10
        // covers "-byte key)". For example, a variant that prints as four characters with a
        // 16-byte key gives 4 + 33 + 2 + 10 = 49.
        StringBuilder result = new StringBuilder(variantName.length() + 33 + String.valueOf(keySizeBytes).length() + 10);
        result.append("AesGcmSiv Parameters (variant: ");
        result.append(variantName);
        result.append(", ");
        result.append(keySizeBytes);
        result.append("-byte key)");
        return result.toString();
    }
}
