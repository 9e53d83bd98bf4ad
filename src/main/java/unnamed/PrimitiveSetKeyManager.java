package unnamed;

import java.util.List;
import java.util.concurrent.ConcurrentMap;

// Handles the wrapping and validation of PrimitiveSet instances
public final class PrimitiveSetKeyManager implements PrimitiveWrapper {

    // Singleton instance
    public static final PrimitiveSetKeyManager INSTANCE = new PrimitiveSetKeyManager();

    // Return the input class type for this wrapper (PrimitiveSet)
    @Override
    public final Class getInputClass() {
        return PrimitiveSet.class;
    }

    // Return the primitive class type for this wrapper (PrimitiveSet)
    @Override
    public final Class getPrimitiveClass() {
        return PrimitiveSet.class;
    }

    // Wrap the given RegexMatch (Key set) into a PrimitiveSet (must have a primary entry)
    @Override
    public final Object wrap(RegexMatch regexMatch) {
        // Check if the RegexMatch has a primary entry
        if (regexMatch.primary == null) {
            // If no primary, fail fast
            HpkeErrors.fail("no primary in primitive set");
            return null;
        }

        // Check that every entry holds a PrimitiveSet
        for (Object value : ((ConcurrentMap) regexMatch.entries).values()) {
            for (PrimitiveEntry entry : (List<PrimitiveEntry>) value) {
                PrimitiveSet primitiveSet = (PrimitiveSet) entry.primitive;
            }
        }
        // Return the newly created PrimitiveSet
        return new PrimitiveSet();
    }
}
