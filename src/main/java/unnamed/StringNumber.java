/*
 * A Number backed by its text, which is parsed again on every conversion. Equality and hashing use
 * the raw text, so "1" and "1.0" are unequal.
 */
package unnamed;

public final class StringNumber extends Number {
    public final String value;

    public StringNumber(String value) {
        this.value = value;
    }

    /**
     * Tries int first, then a long narrowed to int, then the decimal parse. For example,
     * "3000000000" fails as an int, parses as a long, and wraps to -1294967296.
     */
    @Override // java.lang.Number
    public int intValue() {
        try {
            return Integer.parseInt(this.value);
        } catch (NumberFormatException ignored) {
            try {
                return (int) Long.parseLong(this.value);
            } catch (NumberFormatException ignored1) {
                return ValueUtils.parseBigDecimal(this.value).intValue();
            }
        }
    }

    /**
     * Falls back to the decimal parse only when Long.parseLong rejects the text.
     */
    @Override // java.lang.Number
    public long longValue() {
        try {
            return Long.parseLong(this.value);
        } catch (NumberFormatException ignored) {
            return ValueUtils.parseBigDecimal(this.value).longValue();
        }
    }

    /**
     * Float and double parse directly with no fallback, so text those parsers reject throws
     * NumberFormatException.
     */
    @Override // java.lang.Number
    public float floatValue() {
        return Float.parseFloat(this.value);
    }

    @Override // java.lang.Number
    public double doubleValue() {
        return Double.parseDouble(this.value);
    }

    public String toString() {
        return this.value;
    }

    /**
     * Consistent with equals, since both use only the text.
     */
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof StringNumber) {
            return this.value.equals(((StringNumber) obj).value);
        }
        return false;
    }
}
