/*
 * Builds the 16-word initial ChaCha20 block state for a given nonce and block counter, in one of
 * two variants. Variant 0 is IETF ChaCha20 with a 96-bit nonce of three words. Any other variant
 * is XChaCha20 with a 192-bit nonce of six words, which first derives a subkey with
 * ChaCha20Core.hChaCha20Core. A nonce of the wrong length is reported through ErrorReporter and
 * yields null.
 */
package unnamed;

public final class ChaCha20Cipher extends ChaCha20Base {

    /**
     * 0 selects ChaCha20; any other value selects XChaCha20.
     */
    public final int variant;

    public ChaCha20Cipher(byte[] key, int counterOfs, int variant) {
        super(key, counterOfs, 2);
        this.variant = variant;
    }

    @Override
    public final int getNonceSize() {
        // Sizes are in bytes: 12 bytes is the three-word nonce, 24 bytes the six-word one.
        switch (this.variant) {
            case 0:
                return 12;
            default:
                return 24;
        }
    }

    @Override
    public final int[] createState(int[] nonce, int counter) {
        int[] key = this.key;
        switch (this.variant) {
            case 0:
                if (nonce.length == 3) {
                    int[] state = new int[16];
                    System.arraycopy(ChaCha20Core.SIGMA_CONSTANTS, 0, state, 0, ChaCha20Core.SIGMA_CONSTANTS.length);
                    // Layout: constants first, then 8 key words, the counter at word 12 and the
                    // three nonce words at 13 to 15.
                    System.arraycopy(key, 0, state, ChaCha20Core.SIGMA_CONSTANTS.length, 8);
                    state[12] = counter;
                    System.arraycopy(nonce, 0, state, 13, nonce.length);
                    return state;
                }
                // Reports the length in bits as words shifted left by 5; a 2-word nonce reports
                // 64.
                ErrorReporter.report("ChaCha20 uses 96-bit nonces, but got a %d-bit nonce", new Object[]{(int) (((long) nonce.length) << 5)});
                return null;
            default:
                if (nonce.length == 6) {
                    int[] state = new int[16];
                    int[] nonceWords = nonce;
                    // XChaCha20 derives a subkey from the key and the first nonce words
                    int[] hChaCha20Core = ChaCha20Core.hChaCha20Core(key, nonceWords);
                    System.arraycopy(ChaCha20Core.SIGMA_CONSTANTS, 0, state, 0, ChaCha20Core.SIGMA_CONSTANTS.length);
                    // The derived subkey takes the key's place. Word 13 is zero, and the last two
                    // nonce words fill words 14 and 15.
                    System.arraycopy(hChaCha20Core, 0, state, ChaCha20Core.SIGMA_CONSTANTS.length, 8);
                    state[12] = counter;
                    state[13] = 0;
                    state[14] = nonceWords[4];
                    state[15] = nonceWords[5];
                    return state;
                }
                ErrorReporter.report("XChaCha20 uses 192-bit nonces, but got a %d-bit nonce", new Object[]{(int) (((long) nonce.length) << 5)});
                return null;
        }
    }
}
