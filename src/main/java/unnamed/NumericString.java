/*
 * Number backed by its decimal text. Each conversion parses the stored string again, while equals
 * and hashCode compare only the text, so "1.0" and "1" are not equal.
 */
package unnamed;

import java.math.BigDecimal;

public final class NumericString extends Number {
    public final String value;

    public NumericString(String value) {
        this.value = value;
    }

    @Override
    public final double doubleValue() {
        return Double.parseDouble(this.value);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NumericString)) {
            return false;
        }
        return this.value.equals(((NumericString) obj).value);
    }

    @Override
    public final float floatValue() {
        return Float.parseFloat(this.value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    /**
     * Tries int, then long cast to int, then BigDecimal. For example, "3000000000" fails
     * Integer.parseInt, parses as a long and casts to -1294967296, while "2.5" reaches BigDecimal
     * and gives 2. Text that is not a number throws NumberFormatException.
     */
    @Override
    public final int intValue() {
        String str = this.value;
        try {
            return Integer.parseInt(str);
        } catch (NumberFormatException notInt) {
            try {
                return (int) Long.parseLong(str);
            } catch (NumberFormatException notLong) {
                return new BigDecimal(str).intValue();
            }
        }
    }

    /**
     * Text such as "1e3" or "7.9" fails Long.parseLong and goes through BigDecimal, giving 1000
     * and 7.
     */
    @Override
    public final long longValue() {
        String str = this.value;
        try {
            return Long.parseLong(str);
        } catch (NumberFormatException notLong) {
            return new BigDecimal(str).longValue();
        }
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
