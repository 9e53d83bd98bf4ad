/*
 * Scheduled task whose delay is passed to the base task. Running it calls the handler with the
 * owning loop, and toString appends the handler to the base text.
 */
package unnamed;

public final class DelayedTask extends ScheduledTask {
    public final TaskLoop owner;
    public final EventSource handler;

    public DelayedTask(TaskLoop owner, long delay, EventSource handler) {
        super(delay);
        this.owner = owner;
        this.handler = handler;
    }

    @Override
    public final void run() {
        this.handler.handle(this.owner);
    }

    @Override
    public final String toString() {
        return super.toString() + this.handler;
    }
}
