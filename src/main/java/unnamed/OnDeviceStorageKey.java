/*
 * Immutable key pairing a storage id with an event type, equal only when both match.
 */
package unnamed;

public final class OnDeviceStorageKey {
    public final long storageId;
    public final int eventType;

    public OnDeviceStorageKey(long id, int eventType) {
        this.storageId = id;
        this.eventType = eventType;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof OnDeviceStorageKey)) {
            return false;
        } else {
            OnDeviceStorageKey other = (OnDeviceStorageKey) o;
            return this.storageId == other.storageId && this.eventType == other.eventType;
        }
    }

    @Override
    public final int hashCode() {
        // The long id is folded to an int by XORing its halves, then mixed with 1000003; for id 1
        // and eventType 2, 1 ^ 1000003 = 1000002, which is multiplied by 1000003 with int overflow
        // and XORed with 2.
        int h = ((int) (this.storageId ^ (this.storageId >>> 32))) ^ 1000003;
        return (h * 1000003) ^ this.eventType;
    }

    @Override
    public final String toString() {
        return "OnDeviceStorageKey{id=" + this.storageId + ", eventType=" + this.eventType + "}";
    }
}
