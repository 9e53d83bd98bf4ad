/*
 * Serializable value class holding session details, an optional background time and an optional
 * process data map, with value equality, a field-listing toString, a mask-driven copy helper and a
 * mask-driven deserialization constructor. sessionDetails must be non-null when built directly and
 * must be marked present when deserialized; the other two fields may be null.
 */
package unnamed;

import java.util.Map;

@SerializableType
public final class SessionData {
    public static final SessionDataCompanion Companion = new SessionDataCompanion();
    /**
     * Per-field serializer slots in declaration order; only the map field has one, created lazily
     * with the publication mode.
     */
    public static final LazyValue[] childSerializers = {null, null, ScopeRunner.lazyOf(ExecutionMode.PUBLICATION, new ProviderFactory(5))};
    public final SessionDetails sessionDetails;
    public final ElapsedTime backgroundTime;
    public final Map processDataMap;

    public SessionData(SessionDetails sessionDetails, ElapsedTime backgroundTime, Map processDataMap) {
        // Throws NullPointerException for null details; the other two fields accept null.
        sessionDetails.getClass();
        this.sessionDetails = sessionDetails;
        this.backgroundTime = backgroundTime;
        this.processDataMap = processDataMap;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SessionData)) {
            return false;
        }
        SessionData sessionData = (SessionData) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.sessionDetails, sessionData.sessionDetails) || !kotlin.jvm.internal.Intrinsics.areEqual(this.backgroundTime, sessionData.backgroundTime) || !kotlin.jvm.internal.Intrinsics.areEqual(this.processDataMap, sessionData.processDataMap)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the 31-multiplier combination with null fields contributing 0: hash = (details*31 +
        // time)*31 + map.
        int detailsHash = this.sessionDetails.hashCode() * 31;
        ElapsedTime time = this.backgroundTime;
        int timeHash = (detailsHash + (time == null ? 0 : time.hashCode())) * 31;
        Map map = this.processDataMap;
        return timeHash + (map != null ? map.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "SessionData(sessionDetails=" + this.sessionDetails + ", backgroundTime=" + this.backgroundTime + ", processDataMap=" + this.processDataMap + ')';
    }

    /**
     * Bits 1, 2 and 4 of i select which of details, time and map are taken from sessionData
     * instead of the arguments; e.g. i = 5 keeps the given time and copies details and map.
     */
    public static SessionData copy$default(SessionData sessionData, SessionDetails details, ElapsedTime time, Map map, int i) {
        if ((i & 1) != 0) {
            details = sessionData.sessionDetails;
        }
        if ((i & 2) != 0) {
            time = sessionData.backgroundTime;
        }
        if ((i & 4) != 0) {
            map = sessionData.processDataMap;
        }
        sessionData.getClass();
        details.getClass();
        return new SessionData(details, time, map);
    }

    // Deserialization constructor: bit n of the mask marks field n as present.
    public SessionData(int i, SessionDetails details, ElapsedTime time, Map map) {
        // sessionDetails is required: a mask without bit 1, such as 6, goes to throwMissingFields
        // with the required mask 1.
        if (1 != (i & 1)) {
            PluginExceptions.throwMissingFields(i, 1, SessionDataSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.sessionDetails = details;
        if ((i & 2) == 0) {
            this.backgroundTime = null;
        } else {
            this.backgroundTime = time;
        }
        if ((i & 4) == 0) {
            this.processDataMap = null;
        } else {
            this.processDataMap = map;
        }
    }
}
