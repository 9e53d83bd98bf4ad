/*
 * Holds the key length for an AES-CMAC PRF. create accepts only 16- or 32-byte keys, but the
 * public constructor stores any value without checking it. Equality and hashing depend on the key
 * length alone.
 */
package unnamed;

import j$.util.Objects;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;

public final class AesCmacPrfParameters extends AesCmacParametersBase {

    public final int keyBytes;

    public AesCmacPrfParameters(int keyBytes) {
        this.keyBytes = keyBytes;
    }

    public static AesCmacPrfParameters create(int keyBytes) throws GeneralSecurityException {
        // The message reports the size in bits. A 24-byte key, for example, fails with "Invalid
        // key size 192" (24 * 8).
        if (keyBytes != 16 && keyBytes != 32) {
            throw new InvalidAlgorithmParameterException(
                    String.format(
                            "Invalid key size %d; only 128-bit and 256-bit are supported",
                            keyBytes * 8));
        }
        return new AesCmacPrfParameters(keyBytes);
    }

    @Override
    public boolean a() {
        // Returns false for every instance of this parameter type.
        return false;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AesCmacPrfParameters)) {
            return false;
        }
        AesCmacPrfParameters other = (AesCmacPrfParameters) o;
        // Only keyBytes is compared, so a 16-byte instance from create equals one built directly
        // with new AesCmacPrfParameters(16).
        return other.keyBytes == keyBytes;
    }

    @Override
    public int hashCode() {
        // Mixing the class object into the hash keeps it apart from other parameter types that
        // also hash a bare key length.
        return Objects.hash(AesCmacPrfParameters.class, keyBytes);
    }

    @Override
    public String toString() {
        return "AesCmac PRF Parameters (" + keyBytes + "-byte key)";
    }
}
