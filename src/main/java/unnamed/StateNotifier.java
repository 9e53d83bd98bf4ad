/*
 * Listens for state updates. While the STATE_NOTIFY flag is on, it runs a StateTask on the
 * executor only when the update's active value differs from the last one recorded.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class StateNotifier implements StateListener {
    /**
     * Holds the last reported Boolean; it is null before the first update, so the first update
     * always triggers a task.
     */
    public final AtomicReference lastState = new AtomicReference<>();
    public final Executor executor;
    public final AdRequestHolder source;

    public StateNotifier(AdRequestHolder source2, Executor executor2) {
        this.source = source2;
        this.executor = executor2;
    }

    // Runs a task only when the active state differs from the last one reported.
    @Override
    public final void onUpdate(StateUpdate stateUpdate) {
        // Holding the lock keeps each check-and-post in the order the updates arrive.
        synchronized (this) {
            AdRequestHolder source2 = this.source;
            if (source2 == null) {
                return;
            }
            FlagsRegistry flagsRegistry = FlagsRegistry.instance;
            // While the flag is off, nothing is recorded, so lastState keeps whatever value it had
            // before.
            if (((Boolean) flagsRegistry.flags.getFlag(FlagKeys.STATE_NOTIFY)).booleanValue()) {
                if (stateUpdate.active) {
                    // getAndSet stores the new value and returns the old one; for example, updates
                    // true, true, false run task 3, then nothing, then task 2.
                    if (!Boolean.TRUE.equals(this.lastState.getAndSet(true))) {
                        this.executor.execute(new StateTask(source2, 3));
                    }
                } else if (!Boolean.FALSE.equals(this.lastState.getAndSet(false))) {
                    this.executor.execute(new StateTask(source2, 2));
                }
            }
        }
    }
}
