/*
 * Each method throws straight away, so the condition must be tested before the call. The message
 * passed in becomes the exception message.
 */
package unnamed;

public abstract class Preconditions5 {
    public static final void checkArgument(String value) {
        throw new IllegalArgumentException(value);
    }

    /**
     * The Void return type lets a call sit where a value is expected, but the method never
     * returns.
     */
    public static final Void failArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static final void checkState(String message) {
        throw new IllegalStateException(message);
    }

    public static final void checkIndex(String size) {
        throw new IndexOutOfBoundsException(size);
    }
}
