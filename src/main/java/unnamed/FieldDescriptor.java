/*
 * Value object that pairs a field name with a map of properties. Equality and the hash code both
 * use the name and the map, so two descriptors match only when both are equal.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {
    public final String name;
    public final Map properties;

    public FieldDescriptor(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }

    public static DescriptorBuilder builder(String name) {
        return new DescriptorBuilder(name, 4);
    }

    public static FieldDescriptor of(String name) {
        // Descriptors built here share the empty map, so each equals any descriptor with the same
        // name and an empty properties map.
        return new FieldDescriptor(name, Collections.EMPTY_MAP);
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof FieldDescriptor) {
                FieldDescriptor other = (FieldDescriptor) o;
                if (name.equals(other.name) && properties.equals(other.properties)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is the name's hash times 31 plus the map's hash, which stays consistent with
        // equals because both fields feed it.
        int hash = name.hashCode() * 31;
        return properties.hashCode() + hash;
    }

    @Override
    public final String toString() {
        // Only the property values are printed, not their keys.
        return "FieldDescriptor{name=" + name + ", properties=" + properties.values() + "}";
    }
}
