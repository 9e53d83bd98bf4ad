/*
 * An ErrorBase subclass that only passes its message string up.
 */
package unnamed;

public final class ErrorWrapper2 extends ErrorBase {
    public ErrorWrapper2(String string) {
        super(string);
    }
}
