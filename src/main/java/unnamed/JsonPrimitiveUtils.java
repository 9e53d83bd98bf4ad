/*
 * Helpers for JSON primitives: throwNotA always throws IllegalArgumentException naming the
 * element's class, and asInt narrows a long read from the primitive to int.
 */
package unnamed;

public abstract class JsonPrimitiveUtils
{
    public static final ProtocolError unquotedLiteralDescriptor;
    
    public static final void throwNotA(final SerializableState serializableState, final String str) {
        throw new IllegalArgumentException("Element " + p66.a(serializableState.getClass()) + " is not a " + str);
    }

    static {
        unquotedLiteralDescriptor = vpa.a("kotlinx.serialization.json.JsonUnquotedLiteral", u57.a);
    }

    public static final int asInt(final lm3 primitive) {
        long value;
        try {
            value = new p57(primitive.b()).i();
        }
        catch (ml3 ex) {
            // ml3 failures are rethrown as NumberFormatException with the same message.
            throw new NumberFormatException(ex.getMessage());
        }

        // Only values within int range are narrowed, e.g. 2147483647 is returned while 2147483648
        // throws NumberFormatException.
        if (-2147483648L <= value && value <= 2147483647L) {
            return (int) value;
        }
        throw new NumberFormatException(primitive.b() + " is not an Int");
    }
}
