/*
 * Checked exception whose two constructors both leave message and cause unset.
 */
package unnamed;

public final class CodecException extends Exception {
    public CodecException() {}

    public CodecException(int code) {}
}
