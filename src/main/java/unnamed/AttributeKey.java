/*
 * Immutable key pairing a name with an AttributeType, where two keys are equal only when both name
 * and type match.
 */
package unnamed;

public final class AttributeKey {
    public final String name;
    public final AttributeType type;

    public AttributeKey(String name, AttributeType type) {
        this.name = name;
        this.type = type;
        // The check runs after both fields are assigned, so a blank name is rejected only once the
        // fields are already set.
        if (StringUtils2.isBlank(name)) {
            Preconditions3.failArgument("Name can't be blank");
            // Reached only if failArgument returns; throw null then raises a NullPointerException,
            // so construction cannot complete with a blank name.
            throw null;
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AttributeKey)) {
            return false;
        }
        AttributeKey attributeKey = (AttributeKey) obj;
        return this.name.equals(attributeKey.name) && this.type.equals(attributeKey.type);
    }

    public final int hashCode() {
        // The hash mixes the same two fields that equals compares, so equal keys always hash
        // alike.
        return this.type.hashCode() + (this.name.hashCode() * 31);
    }

    public final String toString() {
        return "AttributeKey: ".concat(this.name);
    }
}
