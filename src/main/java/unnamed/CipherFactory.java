/*
 * Creates a cipher from a transformation name and lets the JCA lookup exceptions reach the caller.
 */
package unnamed;

import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

public interface CipherFactory {
    Object createCipher(String transformation) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
