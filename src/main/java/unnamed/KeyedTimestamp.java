/*
 * Immutable holder pairing a parcelable payload with a string key and a millisecond timestamp, all
 * three set once in the constructor.
 */
package unnamed;

public final class KeyedTimestamp {
    public final String key;
    public final long timestampMillis;
    public final AbstractSafeParcelable payload;

    public KeyedTimestamp(final AbstractSafeParcelable payload,
                          final String key,
                          final long timestampMillis) {
        this.payload = payload;
        this.key = key;
        this.timestampMillis = timestampMillis;
    }
}
