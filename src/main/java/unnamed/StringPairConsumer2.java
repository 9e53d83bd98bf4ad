/*
 * Holds two strings and passes both to onPair of the accepted object. That object must be a
 * PairReceiver, or the cast throws.
 */
package unnamed;

public final class StringPairConsumer2 implements ValueConsumer3 {
    public final String first;
    public final String second;

    public StringPairConsumer2(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void accept(Object o) {
        ((PairReceiver) o).onPair(this.first, this.second);
    }
}
