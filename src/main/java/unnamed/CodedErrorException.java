/*
 * Exception that passes an integer code and a message straight to BaseCodedException.
 */
package unnamed;

public final class CodedErrorException extends BaseCodedException {
    public CodedErrorException(int i, String str) {
        super(i, str);
    }
}
