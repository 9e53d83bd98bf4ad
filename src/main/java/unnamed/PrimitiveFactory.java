/*
 * Builds an object from a config, reporting failure through a checked security exception.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface PrimitiveFactory {
   Object create(CacheConfig2 config) throws GeneralSecurityException;
}
