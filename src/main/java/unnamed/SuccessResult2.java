/*
 * Result subtype whose string form is the fixed text SUCCESS.
 */
package unnamed;

public final class SuccessResult2 extends AbstractResult {

    @Override
    public final String toString() {
        return "SUCCESS";
    }

}
