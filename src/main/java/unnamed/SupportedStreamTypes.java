/*
 * Holds a set with exactly one entry, the type reference for InputStream, built once when the
 * class loads. LinkedHashSet keeps insertion order.
 */
package unnamed;

import java.io.InputStream;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class SupportedStreamTypes {

    public static final Set<TypeRef> supportedTypes;

    static {
        TypeRef[] types = {ClassNames.of(InputStream.class)};
        LinkedHashSet<TypeRef> set = new LinkedHashSet<>(CollectionSizing.capacityFor(1));
        set.add(types[0]);
        supportedTypes = set;
    }
}
