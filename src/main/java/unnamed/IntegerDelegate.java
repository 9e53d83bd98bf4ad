/*
 * Forwards getInteger to the delegate, which must be a KeyFormat.
 */
package unnamed;

public abstract class IntegerDelegate extends Key {

    public abstract Key getDelegate();

    @Override
    public final Integer getInteger() {
        return ((KeyFormat) getDelegate()).getInteger();
    }

}
