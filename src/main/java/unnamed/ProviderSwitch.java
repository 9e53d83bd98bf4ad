/*
 * A ValueProvider3 whose get depends on kind: 0 unwraps the Holder from the inner provider into a
 * ProvidedClient, and any other kind schedules a TimeoutTask and returns it as a future.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ProviderSwitch implements ValueProvider3 {
    public final int kind;
    public final ValueProvider3 provider;

    public ProviderSwitch(ValueProvider3 valueProvider, int binder) {
        this.kind = binder;
        this.provider = valueProvider;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        ValueProvider3 valueProvider = this.provider;
        switch (i) {
            case 0:
                Object instance = ClientProvider.INSTANCE;
                // The inner provider's get runs on every call, so nothing is cached here.
                return (ProvidedClient) ((Holder) valueProvider.get()).getValue();
            default:
                ExecutorHolder3 holder = (ExecutorHolder3) valueProvider.get();
                NoOpCallback3 noOpCallback3 = NoOpCallback3.INSTANCE;
                TimeoutTask timeoutTask = new TimeoutTask(noOpCallback3);
                // The task runs after 10000 ms on the holder's scheduler; the returned future
                // pairs the task with that schedule handle.
                ScheduledFuture schedule = holder.scheduler.schedule(timeoutTask, 10000L, TimeUnit.MILLISECONDS);
                return new ScheduledListenableFuture(timeoutTask, schedule);
        }
    }
}
