/*
 * JSON primitive holding a Boolean, a String or a number-like value, with conversions between
 * number and string forms. getNumber wraps strings without parsing them, and getString renders
 * numbers and booleans. getBigInteger tries a direct BigInteger, then integral narrowing, then
 * string parsing. equals and hashCode treat numbers by value rather than by Java type, and
 * isIntegral chooses between exact integer comparison and floating-point or BigDecimal comparison.
 */
package unnamed;

import j$.util.Objects;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

public final class JsonPrimitiveValue extends JsonValueNode {
    /**
     * Set once by one of three constructors; only the String constructor rejects null.
     */
    public final Serializable value;

    public JsonPrimitiveValue(Boolean bool) {
        this.value = bool;
    }

    public final BigInteger getBigInteger() {
        Serializable serializable = this.value;
        if (serializable instanceof BigInteger) {
            return (BigInteger) serializable;
        }
        // Integral values go through long, e.g. Integer 42 gives BigInteger 42. Other values are
        // parsed from their string form after a length check, so a Double 2.5 reaches new
        // BigInteger("2.5"), which throws NumberFormatException.
        if (isIntegral(this)) {
            return BigInteger.valueOf(getNumber().longValue());
        }
        String string = getString();
        ValueUtils.checkNumberLength(string);
        return new BigInteger(string);
    }

    public final Number getNumber() {
        Serializable serializable = this.value;
        if (serializable instanceof Number) {
            return (Number) serializable;
        }
        if (serializable instanceof String) {
            // A String value is exposed as a number without being parsed here.
            return new StringNumber((String) serializable);
        }
        ParseErrors.fail("Primitive is neither a number nor a string");
        return null;
    }

    public final String getString() {
        Serializable serializable = this.value;
        if (serializable instanceof String) {
            return (String) serializable;
        }
        if (serializable instanceof Number) {
            return getNumber().toString();
        }
        if (serializable instanceof Boolean) {
            return ((Boolean) serializable).toString();
        }
        Preconditions3.failUnexpected("Unexpected value type: " + String.valueOf(serializable.getClass()));
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            JsonPrimitiveValue jsonPrimitiveValue = (JsonPrimitiveValue) obj;
            Serializable serializable = jsonPrimitiveValue.value;
            Serializable serializable2 = this.value;
            if (serializable2 == null) {
                return serializable == null;
            }
            // Two integral values compare exactly: through BigInteger when either side is one,
            // otherwise as longs, so Integer 5 equals Long 5.
            if (isIntegral(this) && isIntegral(jsonPrimitiveValue)) {
                if ((serializable2 instanceof BigInteger) || (serializable instanceof BigInteger)) {
                    return getBigInteger().equals(jsonPrimitiveValue.getBigInteger());
                }
                if (getNumber().longValue() != jsonPrimitiveValue.getNumber().longValue()) {
                    return false;
                }
            } else {
                // If either side is not a Number, plain equals decides, so the string "5" never
                // equals the number 5.
                if (!(serializable2 instanceof Number) || !(serializable instanceof Number)) {
                    return serializable2.equals(serializable);
                }
                // Two BigDecimals use compareTo, so 1.0 and 1.00 are equal even though
                // BigDecimal.equals would say no.
                if ((serializable2 instanceof BigDecimal) && (serializable instanceof BigDecimal)) {
                    BigDecimal bigDecimalCreateBigDecimal = serializable2 instanceof BigDecimal ? (BigDecimal) serializable2 : ValueUtils.createBigDecimal(getString());
                    if (!(serializable instanceof BigDecimal)) {
                        serializable = ValueUtils.createBigDecimal(jsonPrimitiveValue.getString());
                    }
                    if (bigDecimalCreateBigDecimal.compareTo((BigDecimal) serializable) != 0) {
                        return false;
                    }
                } else {
                    double dDoubleValue = serializable2 instanceof Number ? getNumber().doubleValue() : Double.parseDouble(getString());
                    double dDoubleValue2 = serializable instanceof Number ? jsonPrimitiveValue.getNumber().doubleValue() : Double.parseDouble(jsonPrimitiveValue.getString());
                    // Mixed numbers compare as doubles, so Integer 1 equals Double 1.0, and two
                    // NaN values count as equal.
                    if (dDoubleValue != dDoubleValue2 && (!Double.isNaN(dDoubleValue) || !Double.isNaN(dDoubleValue2))) {
                        return false;
                    }
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Serializable serializable = this.value;
        long jDoubleToLongBits;
        if (serializable == null) {
            // A null value hashes to 31.
            return 31;
        }
        if (isIntegral(this)) {
            jDoubleToLongBits = getNumber().longValue();
        } else {
            if (!(serializable instanceof Number)) {
                return serializable.hashCode();
            }
            jDoubleToLongBits = Double.doubleToLongBits(getNumber().doubleValue());
        }
        // Folds the 64 bits into an int by XORing the high half with the low half, so Long 5 gives
        // 5.
        return (int) (jDoubleToLongBits ^ (jDoubleToLongBits >>> 32));
    }

    public JsonPrimitiveValue(StringNumber stringNumber) {
        this.value = stringNumber;
    }

    public static boolean isIntegral(JsonPrimitiveValue jsonPrimitiveValue) {
        Serializable serializable = jsonPrimitiveValue.value;
        if (serializable instanceof Number) {
            Number number = (Number) serializable;
            // Only whole-number types count; Double, Float and BigDecimal values take the
            // floating-point or BigDecimal path.
            if ((number instanceof BigInteger) || (number instanceof Long) || (number instanceof Integer) || (number instanceof Short) || (number instanceof Byte)) {
                return true;
            }
        }
        return false;
    }

    public JsonPrimitiveValue(String str) {
        Objects.requireNonNull(str);
        this.value = str;
    }
}
