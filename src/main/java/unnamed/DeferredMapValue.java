/*
 * Property value that wraps a map together with its scope and reports kind 1.
 */
package unnamed;

import java.util.Map;

public final class DeferredMapValue extends PropertyValue {
    public final Map value;

    public DeferredMapValue(Map map, PropertyScope propertyScope) {
        super(propertyScope);
        this.value = map;
    }

    @Override
    public final int compareTo(PropertyValue propertyValue) {
        // The cast comes first, so a value of another class throws ClassCastException; any two
        // instances of this class compare as equal.
        DeferredMapValue other = (DeferredMapValue) propertyValue;
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof DeferredMapValue) {
            DeferredMapValue deferredMapValue = (DeferredMapValue) obj;
            // Two values are equal only when both the map and the scope are equal, which matches
            // hashCode summing the two hashes.
            if (this.value.equals(deferredMapValue.value) && this.scope.equals(deferredMapValue.scope)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int getKind() {
        return 1;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.value.hashCode();
        return this.scope.hashCode() + hashCode;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final PropertyScope copyWith(PropertyScope propertyScope) {
        // Checks that the unwrapped scope is non-null, then builds a value that keeps this same
        // map reference.
        Checks.checkNotNull(ScopeUtils.unwrap(propertyScope));
        return new DeferredMapValue(this.value, propertyScope);
    }

    @Override
    public final String describe(int i) {
        return prefix(i) + "deferredValue:" + this.value;
    }
}
