/*
 * Checked exception carrying a causing exception together with an AudioFormat kept in errorInfo.
 */
package unnamed;

public final class WrappedException3 extends Exception {
    public final AudioFormat errorInfo;

    public WrappedException3(Exception cause, AudioFormat errorInfo) {
        super(cause);
        this.errorInfo = errorInfo;
    }
}
