/*
 * Serializable holder of one fixed value; its equality, hash and text all come from that value.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;

public final class ConstantSupplier2 implements Serializable {
	public final Object value;
	
	public ConstantSupplier2(final Object value) {
		this.value = value;
	}

	@Override
	public final boolean equals(final Object o) {
		return o instanceof ConstantSupplier2 && ObjectEquality.equal(value, ((ConstantSupplier2)o).value);
	}

	@Override
	public final int hashCode() {
		// Hashes a one-element array, which gives 31 plus the value's hash, or 31 for null.
		return Arrays.hashCode(new Object[] { value });
	}

	@Override
	public final String toString() {
		return "Suppliers.ofInstance(" + value.toString() + ")";
	}
}
