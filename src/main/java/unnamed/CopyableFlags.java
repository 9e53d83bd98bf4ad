/*
 * Holds a public count and flag and copies both through Object.clone, which copies them field by
 * field.
 */
package unnamed;

public final class CopyableFlags implements Cloneable {
	public int count;
	public boolean enabled;

	@Override
	public final CopyableFlags clone() {
		try {
			return (CopyableFlags) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e.getMessage(), e);
		}
	}
}
