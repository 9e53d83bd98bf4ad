/*
 * Pairs two Class values with a conversion from RegexMatch that may fail with a
 * GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface hw5 {
    public Class a();

    public Class b();

    public Object c(RegexMatch input) throws GeneralSecurityException;
}
