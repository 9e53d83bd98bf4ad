/*
 * Token and Assertions2 pair; the constructor takes its arguments in reverse field order.
 */
package unnamed;

public final class ValuePair {
    public final Token first;
    public final Assertions2 second;

    public ValuePair(Assertions2 parameter, Token referenceOrValue) {
        this.first = referenceOrValue;
        this.second = parameter;
    }
}
