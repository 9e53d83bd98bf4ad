/*
 * Adds nothing to DrmScheme; the constructor passes all three arguments unchanged to the
 * superclass.
 */
package unnamed;

import java.util.Set;
import java.util.UUID;

public final class UuidDrmScheme extends DrmScheme {
    public UuidDrmScheme(UUID embeddedUuid, SchemeSpec manager, Set scopedLevels) {
        super(embeddedUuid, manager, scopedLevels);
    }
}
