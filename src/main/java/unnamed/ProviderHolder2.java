/*
 * Holds a single ServiceDelegate and rejects null at construction with a NullPointerException.
 */
package unnamed;

import j$.util.Objects;

public final class ProviderHolder2 {
    public final ServiceDelegate provider;

    public ProviderHolder2(ServiceDelegate serviceLite) {
        Objects.requireNonNull(serviceLite);
        this.provider = serviceLite;
    }
}
