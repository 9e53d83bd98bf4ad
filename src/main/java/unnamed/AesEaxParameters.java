/*
 * Describes an AES-EAX key setup by key size, IV size and a variant, with the tag fixed at 16
 * bytes. Instances act as immutable values: equality covers all three fields, and the variant
 * alone decides whether keys need an ID.
 */
package unnamed;

import j$.util.Objects;

public final class AesEaxParameters extends KeyParameters {
    public final int keySize;
    public final int ivSize;
    public final Logger2 variant;

    public AesEaxParameters(int keySizeBytes, int ivSizeBytes, Logger2 variant) {
        this.keySize = keySizeBytes;
        this.ivSize = ivSizeBytes;
        this.variant = variant;
    }

    @Override
    public final boolean hasIdRequirement() {
        // Only the NO_PREFIX variant needs no ID; every other variant, null included, returns
        // true.
        return this.variant != Logger2.NO_PREFIX;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof AesEaxParameters)) {
            return false;
        }
        AesEaxParameters that = (AesEaxParameters) other;
        return that.keySize == this.keySize && that.ivSize == this.ivSize && that.variant == this.variant;
    }

    @Override
    public final int hashCode() {
        // The class object and the fixed 16-byte tag size join the three fields in the hash.
        return Objects.hash(AesEaxParameters.class, this.keySize, this.ivSize, 16, this.variant);
    }

    @Override
    public final String toString() {
        String variant = String.valueOf(this.variant);
        int ivSize = this.ivSize;
        int keySize = this.keySize;
        return "AesEax Parameters (variant: " + variant + ", " + ivSize + "-byte IV, 16-byte tag, and " + keySize + "-byte key)";
    }
}
