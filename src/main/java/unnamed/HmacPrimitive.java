/*
 * Combines a MAC function with a tag size, a byte array taken from the parameters' trailer, and an
 * output prefix. It can be built from HMAC parameters, from AES-CMAC parameters, or from a
 * MacEngine that is already set up. The prefix variants get a single zero byte as their prefix;
 * every other variant gets an empty prefix.
 */
package unnamed;

import java.util.Arrays;

import javax.crypto.spec.SecretKeySpec;

public final class HmacPrimitive implements CryptoPrimitive {
    public static final byte[] ZERO_BYTE = {0};
    public final MacFunction mac;
    public final int tagSize;
    public final byte[] key;
    public final byte[] outputPrefix;

    public HmacPrimitive(ResultHolder2 resultHolder2) {
        String value = String.valueOf(resultHolder2.header.hashName);
        // The key bytes are wrapped as an "HMAC" key spec. The algorithm name is "HMAC" followed
        // by the hash name, so a hash name of "SHA256" gives "HMACSHA256".
        SecretKeySpec secretKeySpec = new SecretKeySpec(((KeyHolder) resultHolder2.payload.value).getKeyBytes(), "HMAC");
        StringBuilder delegate = new StringBuilder("HMAC");
        delegate.append(value);
        this.mac = new MacEngine(delegate.toString(), secretKeySpec, 9);
        this.tagSize = resultHolder2.header.tagSize;
        this.key = resultHolder2.trailer.getBytes();
        if (resultHolder2.header.variant == HmacVariant.WITH_PREFIX) {
            // Arrays.copyOf gives each instance its own one-byte array, so the static ZERO_BYTE is
            // never shared.
            this.outputPrefix = Arrays.copyOf(ZERO_BYTE, 1);
        } else {
            this.outputPrefix = new byte[0];
        }
    }

    public HmacPrimitive(CmacHolder cmacHolder) {
        // The CMAC parameters take their key size from the header and their tag size from the
        // holder.
        this.mac = SupportHelpers.createCmacPrimitive(CmacKey.create(AesCmacPrfParameters.create(cmacHolder.header.keySize), cmacHolder.tagSize));
        this.tagSize = cmacHolder.header.tagSize;
        this.key = cmacHolder.trailer.getBytes();
        if (cmacHolder.header.variant == PrefixVariant.WITH_PREFIX) {
            this.outputPrefix = Arrays.copyOf(ZERO_BYTE, 1);
        } else {
            this.outputPrefix = new byte[0];
        }
    }

    public HmacPrimitive(int i, MacEngine macEngine) {
        this.mac = macEngine;
        this.tagSize = i;
        // This constructor has no key bytes and no prefix, so both fields are empty arrays.
        this.key = new byte[0];
        this.outputPrefix = new byte[0];
        macEngine.init(i, new byte[0]);
    }
}
