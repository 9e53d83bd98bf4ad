/*
 * Iterates a CircularBuffer in logical order, starting at its start index and taking exactly as
 * many elements as the buffer held when the iterator was made. It fills the superclass's nextValue
 * and state fields one element per computeNext call.
 */
package unnamed;

public final class RingBufferIterator
        extends ComputingIterator {

    public final CircularBuffer buffer;
    public int remaining;
    public int position;

    public RingBufferIterator(final CircularBuffer buffer) {
        this.buffer = buffer;
        // Size and start are copied at construction, so later buffer changes do not change how
        // many elements are visited.
        this.remaining = buffer.size;
        this.position = buffer.startIndex;
    }

    // Walks the buffer from its start index, wrapping around at capacity.
    @Override
    public final void computeNext() {
        if (this.remaining == 0) {
            // State 2 signals the end and state 1 signals that nextValue is ready.
            this.state = 2;
        } else {
            final CircularBuffer buffer = this.buffer;
            this.nextValue = buffer.elements[this.position];
            this.state = 1;
            // With capacity 4, start 3 and size 2, this reads slots 3 and then 0.
            this.position = (this.position + 1) % this.buffer.capacity;
            this.remaining -= 1;
        }
    }
}
