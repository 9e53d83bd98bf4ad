/*
 * Checks a signature against data and reports failure by throwing GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface Verifier {

    void verify(final byte[] data, final byte[] signature)
            throws GeneralSecurityException;
}
