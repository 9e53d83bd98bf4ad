/*
 * Two public flags with a shallow clone; if cloning fails, the error is reported and null is
 * returned.
 */
package unnamed;

public final class ToggleState implements Cloneable {
	public boolean enabled;
	public boolean visible;

	@Override
	public final ToggleState clone() {
		try {
			return (ToggleState) super.clone();
		} catch (CloneNotSupportedException e) {
			ErrorReporter.reportUnexpected();
			return null;
		}
	}
}
