/*
 * Immutable value record for one event: an identifier, a type, when it occurred along with the
 * local UTC offset in minutes, a JSON data string, an optional profile and the creation time.
 * Equality and hashing cover all seven fields, and the constructor rejects null for the three
 * required strings.
 */
package unnamed;

public final class GamEventEntity {

    public final String eventId;

    public final String type;

    public final long occurredAtMs;

    public final int utcOffsetMinutes;

    public final String dataJson;

    public final Integer profileId;

    public final long createdAtMs;

    public GamEventEntity(String eventId, String type, long occurredAtMs, int utcOffsetMinutes, String dataJson, Integer profileId, long createdAtMs) {
        // Each getClass call throws NullPointerException on a null argument, so eventId, type and
        // dataJson are never null after construction, while profileId may be.
        eventId.getClass();
        type.getClass();
        dataJson.getClass();
        this.eventId = eventId;
        this.type = type;
        this.occurredAtMs = occurredAtMs;
        this.utcOffsetMinutes = utcOffsetMinutes;
        this.dataJson = dataJson;
        this.profileId = profileId;
        this.createdAtMs = createdAtMs;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GamEventEntity)) {
            return false;
        }
        GamEventEntity gamEventEntity = (GamEventEntity) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.eventId, gamEventEntity.eventId) || !kotlin.jvm.internal.Intrinsics.areEqual(this.type, gamEventEntity.type) || this.occurredAtMs != gamEventEntity.occurredAtMs || this.utcOffsetMinutes != gamEventEntity.utcOffsetMinutes || !kotlin.jvm.internal.Intrinsics.areEqual(this.dataJson, gamEventEntity.dataJson) || !kotlin.jvm.internal.Intrinsics.areEqual(this.profileId, gamEventEntity.profileId) || this.createdAtMs != gamEventEntity.createdAtMs) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int hash = Hashing.hashWithSeed(this.eventId.hashCode() * 31, 31, this.type);
        // Longs are folded to an int by XOR-ing their high 32 bits into the low 32, so
        // occurredAtMs 0x100000002 contributes 3; the running value is multiplied by 31 between
        // fields.
        int hash1 = Hashing.hashWithSeed(((hash + (int) (occurredAtMs ^ occurredAtMs >>> 32)) * 31 + this.utcOffsetMinutes) * 31, 31, this.dataJson);
        // A null profileId contributes 0, which matches equals, where two null profiles compare
        // equal.
        int result = (hash1 + (this.profileId == null ? 0 : this.profileId.hashCode())) * 31;
        return result + (int) (createdAtMs ^ createdAtMs >>> 32);
    }

    public final String toString() {
        return new StringBuilder("GamEventEntity(eventId=").append(this.eventId).append(", type=").append(this.type).append(", occurredAtMs=").append(this.occurredAtMs)
                .append(", utcOffsetMinutes=").append(this.utcOffsetMinutes).append(", dataJson=").append(this.dataJson).append(", profileId=")
                .append(this.profileId).append(", createdAtMs=").append(this.createdAtMs).append(")").toString();
    }
}
