/*
 * A job-state handle that reports itself as active and never completed, and returns itself as its
 * own handle.
 */
package unnamed;

public final class AlwaysActiveHandle extends ListHead implements JobStateHandle {
    @Override
    public final AlwaysActiveHandle getSelf() {
        return this;
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final boolean isCompleted() {
        return false;
    }
}
