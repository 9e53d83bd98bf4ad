/*
 * Immutable value holding two long settings and a set of flags, compared field by field so that
 * equal contents give equal hash codes. The flags set must be non-null, or equals and hashCode
 * throw NullPointerException.
 */
package unnamed;

import java.util.Set;

public final class ConfigValue {

    public final long delta;
    public final long maxAllowedDelay;
    public final Set flags;

    public ConfigValue(long delta, long maxAllowedDelay, Set flags) {
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        this.flags = flags;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ConfigValue) {
            ConfigValue configValue = (ConfigValue) obj;
            if (this.delta == configValue.delta && this.maxAllowedDelay == configValue.maxAllowedDelay && this.flags.equals(configValue.flags)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Each long is folded to an int by XOR-ing its high and low halves before mixing with the
        // multiplier 1000003. For example, delta 4294967297 (high half 1, low half 1) folds to 0.
        return ((((((int) (this.delta ^ (this.delta >>> 32))) ^ 1000003) * 1000003) ^ ((int) (this.maxAllowedDelay ^ (this.maxAllowedDelay >>> 32)))) * 1000003) ^ this.flags.hashCode();
    }

    public final String toString() {
        return "ConfigValue{delta=" + this.delta + ", maxAllowedDelay=" + this.maxAllowedDelay + ", flags=" + this.flags + "}";
    }
}
