/*
 * Supplies a future that turns the outcome of a check into a result. getFuture starts a
 * LoadContextTask on a fresh AdContext only when the check returns 0 or 2, then maps the wrapped
 * context through SignalMapper mode 1. It bounds the wait by a flag-configured timeout and maps
 * any failure, the timeout included, through SignalMapper mode 0.
 */
package unnamed;

import android.content.Context;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class ServiceAvailabilityTask implements FutureSupplier {
    public final TypedFactory owner;
    public final Context context;
    public final ScheduledExecutorService scheduler;
    public final Executor executor;
    public final boolean flagOne;
    public final boolean flagTwo;

    public ServiceAvailabilityTask(TypedFactory owner, Context context, ScheduledExecutorService scheduler, ExecutorHolder executor, int mode, boolean flagOne, boolean flagTwo) {
        this.owner = owner;
        this.context = context;
        this.scheduler = scheduler;
        this.executor = executor;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
    }

    @Override
    public final ListenableFuture getFuture() {
        AdContext ctx = new AdContext();
        ExecutorHolder4 instance = ExecutorHolder4.instance;
        ClientUtil holder = instance.clientUtil;
        qv2 api = qv2.b;
        Context context = this.context;
        int detectedKind = api.d(context, 12451000);
        // For any other result no LoadContextTask is started, so nothing here feeds ctx before the
        // timeout applies.
        if (detectedKind == 0 || detectedKind == 2) {
            ExecutorFactory.shared.execute(new LoadContextTask(owner, context, ctx));
        }
        ChainableFuture future = ChainableFuture.wrap(ctx);
        SignalMapper transform3b = new SignalMapper(this, 1);
        Executor directTransform = this.executor;
        TransformingFuture transformed = AdHelper.transform(future, transform3b, directTransform);
        BooleanFlagKey timeoutFlag = FlagKeys.serviceCheckTimeout;
        // The timeout is read from the flags registry on each call and applied in milliseconds on
        // the scheduler.
        Long timeout = (Long) FlagsRegistry.instance.flags.get(timeoutFlag);
        ChainableFuture timedTransform = (ChainableFuture) AdHelper.withTimeout(transformed, timeout, TimeUnit.MILLISECONDS, this.scheduler);
        SignalMapper fallbackTransform = new SignalMapper(this, 0);
        // Catching Throwable means a timeout or any failure of the transform is replaced by the
        // fallback mapper's result, run on the same executor.
        return AdHelper.catching(timedTransform, Throwable.class, fallbackTransform, directTransform);
    }

    @Override
    public final int getPriority() {
        // Fixed priority, the same for every instance.
        return 40;
    }
}
