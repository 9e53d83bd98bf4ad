/*
 * Final pairing of a value with an index; the extra int goes to the FlowSink constructor.
 */
package unnamed;

public final class IndexedPayload extends FlowSink {
    public final int index;
    public final Object value;

    public IndexedPayload(Object value, int index, int i) {
        super(i);
        this.value = value;
        this.index = index;
    }
}
