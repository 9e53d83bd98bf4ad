/*
 * Records whether the two low bits of a value are clear; for 2, bit0Clear is true and bit1Clear is
 * false.
 */
package unnamed;

public abstract class PathSegment {
	public final boolean bit0Clear;
	public final boolean bit1Clear;

	public PathSegment(int value) {
		this.bit0Clear = (value & 1) == 0;
		this.bit1Clear = (value & 2) == 0;
	}
}
