/*
 * Contract for a cipher that transforms several byte arrays, with an int count, into a result, and
 * that reports its IV length and a salt.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface AeadCipher
{
    byte[] transform(final byte[] first, final byte[] second, final byte[] third, final int count, final byte[] fourth) throws GeneralSecurityException;
    
    int getIvLength();
    
    byte[] getSalt();
}
