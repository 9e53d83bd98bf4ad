/*
 * Wraps a boolean as a PropertyValue tied to a scope node, giving it ordering, equality and a text
 * form.
 */
package unnamed;

public final class BooleanValue extends PropertyValue {
    public final boolean value;

    public BooleanValue(Boolean bool, ScopeNode scopeNode) {
        super(scopeNode);
        this.value = bool.booleanValue();
    }

    @Override
    public final int compareValue(PropertyValue o) {
        // The cast requires the other value to be a BooleanValue; false sorts before true, so a
        // true receiver compared with false gives 1.
        boolean z = ((BooleanValue) o).value;
        boolean z2 = this.value;
        if (z2 == z) {
            return 0;
        }
        return z2 ? 1 : -1;
    }

    @Override
    public final int getType() {
        return 2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof BooleanValue) {
            BooleanValue booleanValue = (BooleanValue) obj;
            // Equality also needs equal scopes, and hashCode adds 0 or 1 to the scope's hash so
            // equal values hash alike.
            if (this.value == booleanValue.value && this.scope.equals(booleanValue.scope)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final ScopeNode withScope(ScopeNode scopeNode) {
        // Returns a copy under the given scope and leaves the receiver unchanged.
        return new BooleanValue(Boolean.valueOf(this.value), scopeNode);
    }

    @Override
    public final Object getValue() {
        return Boolean.valueOf(this.value);
    }

    @Override
    public final int hashCode() {
        return this.scope.hashCode() + (this.value ? 1 : 0);
    }

    @Override
    public final String describe(int i) {
        return indent(i) + "boolean:" + this.value;
    }
}
