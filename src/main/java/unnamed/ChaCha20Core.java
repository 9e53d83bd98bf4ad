/*
 * Derives a 32-byte subkey from a key and a 16-byte nonce with the HChaCha20 scheme. toIntArray
 * turns bytes into little-endian words. hChaCha20Core fills a 16-word state with the constant
 * words, 8 key words and 4 nonce words, then permutes it in place with doubleRounds. It returns
 * words 0–3 and 12–15, and hChaCha20 packs them back into bytes.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;
import java.util.Arrays;

public abstract class ChaCha20Core {
    /**
     * Four little-endian words built from the 16 constant bytes; they always fill state words 0–3.
     */
    public static final int[] SIGMA_CONSTANTS;
    static {
        SIGMA_CONSTANTS = ChaCha20Core.toIntArray(new byte[]{0x65, 120, 0x70, 0x61, 110, 100, 0x20, 0x33, 50, 0x2D, 98, 0x79, 0x74, 0x65, 0x20, 0x6B});
    }

    /**
     * Updates four state indices in place: add, xor, rotate, in that order. Java int addition
     * wraps mod 2^32, as the cipher requires.
     */
    public static void quarterRound(int a, int b, int c, int d, int[] state) {
        int v = state[b] + state[a];
        state[a] = v;
        int v5 = state[d] ^ v;
        // x >>> (32 - n) | x << n rotates left by n, since subtraction binds before the shifts; n
        // is 16 here, then 12, 8 and 7.
        state[d] = v5 >>> 0x20 - 16 | v5 << 16;
        int v6 = state[b];
        int v7 = state[d] + state[c];
        state[c] = v7;
        int v8 = v6 ^ v7;
        state[b] = v8 >>> 0x20 - 12 | v8 << 12;
        int v9 = state[b] + state[a];
        state[a] = v9;
        int v10 = state[d] ^ v9;
        state[d] = v10 >>> 0x20 - 8 | v10 << 8;
        int v11 = state[d] + state[c];
        state[c] = v11;
        int v12 = state[b] ^ v11;
        state[b] = v12 >>> 0x20 - 7 | v12 << 7;
    }

    public static void doubleRounds(int[] state) {
        // Ten passes of four column rounds and then four diagonal rounds give 20 rounds.
        for(int round = 0; round < 10; ++round) {
            ChaCha20Core.quarterRound(0, 4, 8, 12, state);
            ChaCha20Core.quarterRound(1, 5, 9, 13, state);
            ChaCha20Core.quarterRound(2, 6, 10, 14, state);
            ChaCha20Core.quarterRound(3, 7, 11, 15, state);
            ChaCha20Core.quarterRound(0, 5, 10, 15, state);
            ChaCha20Core.quarterRound(1, 6, 11, 12, state);
            ChaCha20Core.quarterRound(2, 7, 8, 13, state);
            ChaCha20Core.quarterRound(3, 4, 9, 14, state);
        }
    }

    public static byte[] hChaCha20(byte[] key, byte[] nonce) {
        int[] words = ChaCha20Core.hChaCha20Core(ChaCha20Core.toIntArray(key), ChaCha20Core.toIntArray(nonce));
        // 8 words shifted by 2 give 32 bytes, and the int view writes them in little-endian order.
        ByteBuffer buffer = ByteBuffer.allocate(words.length << 2).order(ByteOrder.LITTLE_ENDIAN);
        buffer.asIntBuffer().put(words);
        return buffer.array();
    }

    public static int[] toIntArray(byte[] bytes) {
        if(bytes.length % 4 != 0) {
            // A length that is not a multiple of 4 goes to the failure helper; an empty array
            // gives zero words.
            Preconditions3.fail("invalid input length");
            return null;
        }
        IntBuffer buffer = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).asIntBuffer();
        int[] words = new int[buffer.remaining()];
        buffer.get(words);
        return words;
    }

    public static int[] hChaCha20Core(int[] key, int[] nonce) {
        int[] state = new int[16];
        System.arraycopy(ChaCha20Core.SIGMA_CONSTANTS, 0, state, 0, ChaCha20Core.SIGMA_CONSTANTS.length);
        // The key must give at least 8 words (32 bytes) or arraycopy throws. Any extra key or
        // nonce words are ignored.
        System.arraycopy(key, 0, state, ChaCha20Core.SIGMA_CONSTANTS.length, 8);
        state[12] = nonce[0];
        state[13] = nonce[1];
        state[14] = nonce[2];
        state[15] = nonce[3];
        ChaCha20Core.doubleRounds(state);
        // The input is not added back: words 12–15 move next to words 0–3, so the first 8 words
        // form the result.
        state[4] = state[12];
        state[5] = state[13];
        state[6] = state[14];
        state[7] = state[15];
        return Arrays.copyOf(state, 8);
    }
}
