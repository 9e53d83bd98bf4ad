/*
 * Caches the future from a wrapped supplier and replaces it once the entry's expiresAt is earlier
 * than SystemClock.elapsedRealtime. Runtime flags switch the behaviour. With SYNCHRONIZED_CACHE
 * off, an empty or expired entry is simply replaced. With it on, the empty cache is filled under a
 * lock, and a periodic CacheRefreshTask may be scheduled once. An expired entry is still replaced,
 * but its stale future can be returned and reported. getId passes through the source's id.
 */
package unnamed;

import android.os.SystemClock;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class RefreshingFutureCache implements FutureSupplier {
    public final ClientConfig clock;
    public final FutureSupplier source;
    public final long cacheDuration;
    public final Executor executor;
    public final EventReporter eventLogger;
    public final AtomicReference refreshScheduled;
    public final AtomicReference cache = new AtomicReference();

    public RefreshingFutureCache(FutureSupplier source, long cacheDuration, ClientConfig clock, ExecutorHolder executor, EventReporter eventLogger) {
        this.clock = clock;
        this.source = source;
        this.cacheDuration = cacheDuration;
        this.executor = executor;
        this.eventLogger = eventLogger;
        this.refreshScheduled = new AtomicReference(Boolean.FALSE);
    }

    @Override
    public final ListenableFuture getFuture() {
        CachedFuture entry;
        if ((Boolean) FlagsRegistry.instance.values.read(FlagKeys.SYNCHRONIZED_CACHE)) {
            // getAndSet means only the first caller that finds the value false schedules the task.
            // Delay and period are both cacheDuration, so 60000 gives a first run after one minute
            // and then a run one minute after each previous run ends.
            if ((Boolean) FlagsRegistry.instance.values.read(FlagKeys.PERIODIC_REFRESH) && !(Boolean) this.refreshScheduled.getAndSet(Boolean.TRUE)) {
                ExecutorFactory.scheduledExecutor.scheduleWithFixedDelay(new CacheRefreshTask(this, 1), this.cacheDuration, this.cacheDuration, TimeUnit.MILLISECONDS);
            }

            // The lock covers only the first fill, so concurrent first callers trigger one source
            // call and receive the same future.
            synchronized (this) {
                entry = (CachedFuture) this.cache.get();
                if (entry == null) {
                    ListenableFuture future;
                    this.cache.set(new CachedFuture(future = this.source.getFuture(), this.cacheDuration, this.clock));
                    return future;
                }
            }

            // Refresh here only when no periodic refresh runs and the entry has expired.
            if ((Boolean) this.refreshScheduled.get() || entry.expiresAt >= SystemClock.elapsedRealtime()) {
                return entry.future;
            }

            // The replaced entry's future is kept so it can be returned in place of the new one.
            ListenableFuture staleFuture = entry.future;
            entry = new CachedFuture(this.source.getFuture(), this.cacheDuration, this.clock);
            this.cache.set(entry);
            if ((Boolean) FlagsRegistry.instance.values.read(FlagKeys.SERVE_STALE)) {
                if ((Boolean) FlagsRegistry.instance.values.read(FlagKeys.REPORT_STALE)) {
                    ReportEvent event = this.eventLogger.newEvent();
                    event.put("action", "scs");
                    event.put("sid", String.valueOf(this.source.getId()));
                    event.send();
                }

                return staleFuture;
            }

            return entry.future;
        } else {
            AtomicReference cache = this.cache;
            entry = (CachedFuture) cache.get();
            // An entry is still valid at its exact expiry time; for example, expiresAt 5000
            // checked at time 5000 returns the cached future.
            if (entry != null && entry.expiresAt >= SystemClock.elapsedRealtime()) {
                return entry.future;
            } else {
                entry = new CachedFuture(this.source.getFuture(), this.cacheDuration, this.clock);
                cache.set(entry);
                return entry.future;
            }
        }
    }

    @Override
    public final int getId() {
        return this.source.getId();
    }
}
