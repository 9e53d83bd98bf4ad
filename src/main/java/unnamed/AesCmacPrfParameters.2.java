/*
 * Holds an AES-CMAC PRF key size in bytes, checked when the object is built through create.
 * Instances compare and hash only by that size, and print it inside a fixed message. Sizes other
 * than 16 or 32 raise a checked InvalidAlgorithmParameterException, which reaches the caller
 * undeclared through sneakyThrow.
 */
package unnamed;

import j$.util.Objects;

import java.security.InvalidAlgorithmParameterException;

public final class AesCmacPrfParameters extends BooleanOption {
    public final int keySize;

    public AesCmacPrfParameters(int keySize) {
        this.keySize = keySize;
    }

    public static AesCmacPrfParameters create(int sizeInBytes) {
        try {
            if (sizeInBytes == 16 || sizeInBytes == 32) {
                return new AesCmacPrfParameters(sizeInBytes);
            }
            // The message reports bits rather than bytes. For example, a size of 24 is shifted
            // left by 3 and shown as 192.
            throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 128-bit and 256-bit are supported", Integer.valueOf(sizeInBytes << 3)));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final boolean isEnabled() {
        // Returns false for every instance, whatever its key size.
        return false;
    }

    @Override
    public final boolean equals(Object obj) {
        return !(obj instanceof AesCmacPrfParameters) ? false : ((AesCmacPrfParameters) obj).keySize == this.keySize;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(AesCmacPrfParameters.class, Integer.valueOf(this.keySize));
    }

    @Override
    public final String toString() {
        return StringFormatter.surround(this.keySize, "AesCmac PRF Parameters (", "-byte key)");
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
