/*
 * Immutable pair of two long values, fixed by the constructor and read through public final
 * fields.
 */
package unnamed;

public final class LongPair
{
    public final long first;
    public final long second;
    
    public LongPair(final long first, final long second) {
        this.first = first;
        this.second = second;
    }
}
