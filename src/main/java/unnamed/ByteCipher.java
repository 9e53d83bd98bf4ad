/*
 * Transforms a byte array with a key, possibly throwing GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface ByteCipher {

    byte[] process(byte[] loaded, byte[] key) throws GeneralSecurityException;
}
