/*
 * Sends or defers a batch of event URLs, and prefetches another batch. sendEvents walks the list
 * once. With deferPings off, each URL goes straight to logger.runTask with the settings' metadata,
 * the event sink and the caller's callback. With deferPings on, each URL is wrapped with the
 * current time and the config name, then queued on the analytics client's task queue. prefetchAll
 * may add a cache buster to each URL, then attaches a listener that pairs the future with a
 * TimeoutQueue consumer.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Iterator;

public final class EventDispatcher {

    public final AdSettings settings;
    public final ConfigRecord config;
    public final TaskRunner2 logger;
    public final AnalyticsClient analytics;
    public final ServiceOwner downloadCache;
    public final EventSink eventSink;

    public EventDispatcher(TaskRunner2 adLogger, AnalyticsClient analyticsClient, AdSettings adFlags, ConfigRecord adConfiguration, ServiceOwner downloadCache, EventSink eventSink) {
        this.settings = adFlags;
        this.config = adConfiguration;
        this.logger = adLogger;
        this.analytics = analyticsClient;
        this.downloadCache = downloadCache;
        this.eventSink = eventSink;
    }

    public final void sendEvents(ArrayList arrayList, EventCallback callback) {
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            AdSettings adFlags = this.settings;
            // The callback is used only on this immediate path; deferred URLs are queued without
            // it.
            if (!adFlags.deferPings) {
                EventSink emitter = this.eventSink;
                SettingsSnapshot adMetadata = adFlags.adMetadata;
                this.logger.runTask(str, adMetadata, emitter, callback);
            } else {
                String type = this.config.name;
                AnalyticsClient client = this.analytics;
                // These getClass calls throw NullPointerException at once if client or the global
                // clock is null.
                client.getClass();
                AdsGlobals.instance.clock.getClass();
                long timestamp = System.currentTimeMillis();
                CacheIo cacheIo = new CacheIo(timestamp, type, str, 2);
                TaskQueue taskQueue = client.queue;
                taskQueue.getClass();
                taskQueue.submit(new ActionEvent(10, taskQueue, cacheIo, false));
            }
        }
    }

    public final void prefetchAll(ArrayList arrayList, int i) {
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            BooleanFlagKey flagKey = FlagKeys.cacheBusterFlag;
            // The cache buster is added only when the global flag is on and the URL supports it.
            // Otherwise the URL is wrapped in an already completed future, so both paths share the
            // listener below.
            ListenableFuture future = ((Boolean) FlagsRegistry.instance.flags.get(flagKey)).booleanValue() && ServiceOwner.supportsCacheBuster(str) ? this.downloadCache.appendCacheBuster(str, ExecutorHolder4.instance.random) : AdHelper.immediateFuture(str);
            TimeoutQueue consumer = new TimeoutQueue(this, i, 25);
            ExecutorHolder provider = ExecutorFactory.defaultExecutor;
            // Each URL gets its own consumer built with the same i, and the listener runs on the
            // default executor.
            future.addListener(new ErrorEvent(0, future, consumer), provider);
        }
    }
}
