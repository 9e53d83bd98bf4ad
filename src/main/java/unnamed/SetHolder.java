/*
 * Exposes a set of entries as a TagSource, keeping the reference it is given.
 */
package unnamed;

import java.util.Set;

public final class SetHolder implements TagSource {
    public final Set entries;

    public SetHolder(Set set) {
        this.entries = set;
    }
}
