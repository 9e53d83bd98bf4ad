/*
 * Holds a shared default TriggerConfig built with 2, plus an atomic flag and counter that start at
 * false and 0 and can be updated without locks.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class TriggerState {
    public static final TriggerConfig DEFAULT_CONFIG = new TriggerConfig(2);
    public final AtomicBoolean triggered = new AtomicBoolean();
    public final AtomicInteger counter = new AtomicInteger();

}
