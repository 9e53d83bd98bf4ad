/*
 * Fills a new byte array of the requested size from the SecureRandom returned by
 * SECURE_RANDOM.get(), so each call yields fresh random bytes.
 */
package unnamed;

import java.security.SecureRandom;

public abstract class RandomBytes {

    public static final ThreadLocalCipherFactory SECURE_RANDOM = new ThreadLocalCipherFactory(9);

    public static byte[] randomBytes(int size) {
        byte[] bytes = new byte[size];
        ((SecureRandom) SECURE_RANDOM.get()).nextBytes(bytes);
        return bytes;
    }
}
