/*
 * Declares one abstract query, isEnabled, that each subclass answers with a boolean.
 */
package unnamed;

public abstract class BooleanOption {
	public abstract boolean isEnabled();
}
