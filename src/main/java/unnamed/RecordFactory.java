/*
 * Builds Record values that form chains: each new record gets a fresh random id, the current time,
 * a sequence one past its parent's, and the parent's root id, or its own id when it starts a
 * chain.
 */
package unnamed;

import java.util.Locale;
import java.util.UUID;

public final class RecordFactory {

    public final TimeSource3 timeSource;

    public final IdGenerator idGenerator;

    /**
     * getClass on each argument makes a null argument fail here with NullPointerException.
     */
    public RecordFactory(TimeSource3 timeSource3, IdGenerator idGenerator) {
        timeSource3.getClass();
        idGenerator.getClass();
        timeSource = timeSource3;
        this.idGenerator = idGenerator;
    }

    public final Record createNext(Record parent) {
        String str;
        idGenerator.getClass();
        UUID randomUUID = UUID.randomUUID();
        randomUUID.getClass();
        String uuidString = randomUUID.toString();
        uuidString.getClass();
        // The random UUID text has "-" replaced by "" and is lowercased with Locale.ROOT, so the
        // id does not depend on the default locale.
        uuidString = StringUtils.replace(uuidString, "-", "")
                .toLowerCase(Locale.ROOT);
        uuidString.getClass();
        String localUid = uuidString;
        if (parent == null || (str = parent.rootId) == null) {
            str = localUid;
        }
        timeSource.getClass();
        TimeSource4 timeSource4 = TimeSource3.currentTime();
        long nowMillis = timeSource4.millis;
        Record record = new Record(parent != null ? parent.sequence + 1 : 0, nowMillis, localUid, str);
        return record;
    }
}
