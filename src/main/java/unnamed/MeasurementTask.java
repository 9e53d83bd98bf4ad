/*
 * Bundles many unrelated callbacks into one class, where the kind fixed at construction decides
 * what each interface method does. get reads a configuration flag with a built-in default. accept
 * hands the object to one lifecycle, event or close method. create builds a primitive from a key.
 * onSuccess, onFailure and apply ignore kind. The public constants pre-build instances for the
 * kinds that get and accept serve, and none of them carries kind 0 or 19, which accept and create
 * test for. mutableListAt is a static helper for lists stored at raw field offsets.
 */
package unnamed;

import android.os.RemoteException;

import java.security.GeneralSecurityException;
import java.util.AbstractMap;
import java.util.HashSet;
import java.util.List;

public final class MeasurementTask implements CallbackRunner, ValueProvider, PrimitiveFactory, FlagSupplier, ValueSupplier, LifecycleListener {
    public static final MeasurementTask MAX_ERROR_EVENTS_PER_DAY = new MeasurementTask(2);
    public static final MeasurementTask UPLOAD_URL = new MeasurementTask(4);
    public static final MeasurementTask SGTM_MIN_DELAY_AFTER_STARTUP = new MeasurementTask(7);
    public static final MeasurementTask UPLOAD_INTERVAL = new MeasurementTask(8);
    public static final MeasurementTask REFRESH_BLACKLISTED_CONFIG_INTERVAL = new MeasurementTask(9);
    public static final MeasurementTask CLOSE = new MeasurementTask(10);
    public static final MeasurementTask ON_EVENT = new MeasurementTask(11);
    public static final MeasurementTask ON_COMPLETE = new MeasurementTask(12);
    public static final MeasurementTask MAX_QUEUE_TIME = new MeasurementTask(13);
    public static final MeasurementTask ON_STOPPED = new MeasurementTask(14);
    public static final MeasurementTask ON_LOADED = new MeasurementTask(15);
    public static final MeasurementTask INVALIDATE = new MeasurementTask(16);
    public static final MeasurementTask VIDEO_END = new MeasurementTask(17);
    public static final MeasurementTask CACHED_LONG_FLAG = new MeasurementTask(18);
    public static final MeasurementTask ATTRIBUTION_CACHE_TTL = new MeasurementTask(20);
    public static final MeasurementTask APP_ALLOWLIST = new MeasurementTask(22);
    public static final MeasurementTask MAX_BATCH_SIZE = new MeasurementTask(23);
    public static final MeasurementTask NOTIFY_TRIGGER_URIS_ON_BACKGROUNDED = new MeasurementTask(24);
    public static final MeasurementTask HOUR_FLAG = new MeasurementTask(25);
    public static final MeasurementTask CONFIG_FLAG = new MeasurementTask(26);
    public static final MeasurementTask SDK_FLAG = new MeasurementTask(27);
    public static final MeasurementTask TRIGGER_REDACTION = new MeasurementTask(29);

    // Selects which behaviour this instance provides.
    public final int kind;

    public MeasurementTask(int i) {
        this.kind = i;
    }

    // Returns the list stored at the offset, replacing it with a larger mutable copy when it is not mutable.
    public static final MutableFlagList mutableListAt(Object obj, long j) {
        MutableFlagList mutableFlagList = (MutableFlagList) UnsafeAccess.getObject(obj, j);
        if (((ProtoListBase) mutableFlagList).mutable) {
            return mutableFlagList;
        }
        // The new capacity is double the current size, or 10 for an empty list; for example, a
        // list that is not mutable and holds 3 items is copied with capacity 6.
        int size = mutableFlagList.size();
        if (size == 0) {
            size = 10;
        } else {
            size += size;
        }
        MutableFlagList copy = mutableFlagList.copyWithCapacity(size);
        // The copy is written back at the same offset, so later calls find a mutable list and
        // return it directly instead of copying again.
        UnsafeAccess.putObject(obj, j, copy);
        return copy;
    }

    @Override
    public Object apply(Object obj) {
        // Only a cast: any argument that is not a byte[] throws ClassCastException, and the same
        // array is returned.
        return (byte[]) obj;
    }

    @Override
    public Object create(KeyObject key) throws GeneralSecurityException {
        switch (this.kind) {
            // Only kind 19 uses KeyVariantPrimitives. Every other kind, including all the public
            // constants, casts the key to AdResultHolder, so a key of another type fails with
            // ClassCastException.
            case 19:
                return KeyVariantPrimitives.create((KeyVariant) key);
            default:
                return HolderPrimitives.create((AdResultHolder) key);
        }
    }

    @Override
    public void onFailure(Throwable th) {
        // Logs the same message for every kind; the throwable itself is not logged.
        Logger2.debug("Notification of cache hit failed.");
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 2: {
                // Each branch first reads FeatureFlagKeys.KEYS, which forces that class to load,
                // and calls the matching holder's supplier. Both results are thrown away before
                // the flag is built and read.
                List list = FeatureFlagKeys.KEYS;
                UploadFlagsHolder.SUPPLIER.get();
                // The flag is read as a Long and narrowed to int, so a stored value beyond the int
                // range would wrap; the default 1000 fits.
                return (int) ((Long) UploadFlags.FACTORY.createLong(1000L, 69, "measurement.upload.max_error_events_per_day").get()).longValue();
            }
            case 4: {
                List list = FeatureFlagKeys.KEYS;
                UploadFlagsHolder.SUPPLIER.get();
                return (String) UploadFlags.FACTORY.createString(78, "measurement.upload.url", "https://app-measurement.com/a").get();
            }
            case 7: {
                List list = FeatureFlagKeys.KEYS;
                UploadFlagsHolder.SUPPLIER.get();
                // Returned as a boxed Long, with 5000 passed as the default.
                return (Long) UploadFlags.FACTORY.createLong(5000L, 50, "measurement.sgtm.upload.min_delay_after_startup").get();
            }
            case 8: {
                List list = FeatureFlagKeys.KEYS;
                UploadFlagsHolder.SUPPLIER.get();
                return (Long) UploadFlags.FACTORY.createLong(3600000L, 65, "measurement.upload.interval").get();
            }
            case 9: {
                List list = FeatureFlagKeys.KEYS;
                UploadFlagsHolder.SUPPLIER.get();
                return (Long) UploadFlags.FACTORY.createLong(604800000L, 34, "measurement.upload.refresh_blacklisted_config_interval").get();
            }
            case 13: {
                List list = FeatureFlagKeys.KEYS;
                UploadFlagsHolder.SUPPLIER.get();
                return (Long) UploadFlags.FACTORY.createLong(518400000L, 73, "measurement.upload.max_queue_time").get();
            }
            case 18: {
                List list = FeatureFlagKeys.KEYS;
                TestFlagsHolder.SUPPLIER.get();
                return (Long) TestFlags.FACTORY.createLong(-1L, 1, "measurement.test.cached_long_flag").get();
            }
            case 20: {
                List list = FeatureFlagKeys.KEYS;
                UploadFlagsHolder.SUPPLIER.get();
                return (Long) UploadFlags.FACTORY.createLong(604800000L, 61, "measurement.sdk.attribution.cache.ttl").get();
            }
            case 22: {
                List list = FeatureFlagKeys.KEYS;
                UploadFlagsHolder.SUPPLIER.get();
                return (String) UploadFlags.FACTORY.createString(32, "measurement.rb.attribution.app_allowlist", "").get();
            }
            case 23: {
                List list = FeatureFlagKeys.KEYS;
                UploadFlagsHolder.SUPPLIER.get();
                // Narrows from long to int in the same way as kind 2, with 65536 as the default.
                return (int) ((Long) UploadFlags.FACTORY.createLong(65536L, 75, "measurement.upload.max_batch_size").get()).longValue();
            }
            case 24: {
                List list = FeatureFlagKeys.KEYS;
                UploadFlagsHolder.SUPPLIER.get();
                // Boolean flags take the default after the name, while createLong takes it first.
                return (Boolean) UploadFlags.FACTORY.createBoolean(31, "measurement.config.notify_trigger_uris_on_backgrounded", true).get();
            }
            case 25: {
                List list = FeatureFlagKeys.KEYS;
                UploadFlagsHolder.SUPPLIER.get();
                return (Long) UploadFlags.FACTORY.createLong(3600000L, 11, "").get();
            }
            case 26: {
                List list = FeatureFlagKeys.KEYS;
                ConfigFlags flags = (ConfigFlags) ConfigFlagsHolder.INSTANCE.supplier.value;
                // Kinds 26 and 27 use no factory: they load their holder's supplier value, then
                // return the static FLAG of that flags class.
                return (Boolean) ConfigFlags.FLAG.get();
            }
            case 27: {
                List list = FeatureFlagKeys.KEYS;
                SdkFlags flags = (SdkFlags) SdkFlagsHolder.INSTANCE.supplier.value;
                return (Boolean) SdkFlags.FLAG.get();
            }
            // Covers kind 29 (TRIGGER_REDACTION) and any kind without its own case. So a kind
            // meant for accept that reaches get reads this attribution flag instead of failing.
            default: {
                List list = FeatureFlagKeys.KEYS;
                AttributionFlagsHolder.SUPPLIER.get();
                return (Boolean) AttributionFlags.FACTORY.createBoolean(7, "measurement.rb.attribution.enable_trigger_redaction", true).get();
            }
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // The cast only checks that obj is null or Void; the log line is the same for every kind.
        Void r1 = (Void) obj;
        Logger2.debug("Notification of cache hit successful.");
    }

    @Override
    public void accept(Object obj) {
        // Kinds 10 to 16 each cast obj to one callback type and make one call; an object of
        // another type throws ClassCastException.
        switch (this.kind) {
            case 0: {
                JavascriptSession session = (JavascriptSession) obj;
                Logger2.debug("Ending javascript session.");
                JavascriptSessionImpl sessionImpl = (JavascriptSessionImpl) session;
                HashSet handlers = sessionImpl.handlers;
                // Each entry pairs an event name with its handler, and both go back to the engine
                // to remove that exact registration.
                for (AbstractMap.SimpleEntry entry : (HashSet<AbstractMap.SimpleEntry>) handlers) {
                    Logger2.debug("Unregistering eventhandler: ".concat(String.valueOf(((EventHandler) entry.getValue()).toString())));
                    sessionImpl.engine.removeEventHandler((String) entry.getKey(), (EventHandler) entry.getValue());
                }
                // The set is cleared after the loop, not inside it, so it is never changed while
                // being iterated.
                handlers.clear();
                return;
            }
            case 10:
                ((ClosableAd) obj).close();
                return;
            case 11:
                ((AdEventListener) obj).onEvent();
                return;
            case 12:
                ((AdCallback) obj).onComplete();
                return;
            case 14:
                ((AdStateObserver) obj).onStopped();
                return;
            case 15:
                ((AdLoadObserver) obj).onLoaded();
                return;
            case 16:
                ((Invalidatable) obj).invalidate();
                return;
            // Serves VIDEO_END (kind 17) and any other kind not listed above.
            default: {
                VideoControlProxy controller = ((VideoAdHolder) obj).ad.getVideoControl();
                VideoLifecycleCallbacksProxy videoLifecycleCallbacksProxy = null;
                if (controller != null) {
                    try {
                        // A RemoteException here is swallowed and leaves the track null, so the
                        // video-end call is skipped with no log.
                        videoLifecycleCallbacksProxy = controller.getCurrentTrack();
                    } catch (RemoteException unused) {
                    }
                }
                if (videoLifecycleCallbacksProxy != null) {
                    try {
                        // Only a failure of the notification itself is logged as a warning.
                        videoLifecycleCallbacksProxy.notifyVideoEnd();
                    } catch (RemoteException e) {
                        Logger2.warn("Unable to call onVideoEnd()", e);
                    }
                }
                return;
            }
        }
    }
}
