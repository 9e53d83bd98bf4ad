/*
 * Asynchronously adds query parameters to URLs that contain a marker set by a flag. resolveUrl
 * passes the last touch event to buildUrlAsync, which appends a random parameter. When a touch
 * exists, buildUrlAsync also chains a measurement API status check on transformExecutor. Failures
 * at either level are recovered on callbackExecutor.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Random;
import java.util.concurrent.ScheduledExecutorService;

public final class ServiceOwner {
    public final ScheduledExecutorService scheduledExecutor;
    public final AppSettings3 settings;
    public final MeasurementManagerHolder measurementHolder;
    public final TouchTracker touchTracker;
    public final ExecutorHolder callbackExecutor;
    public final ExecutorHolder transformExecutor;
    public final Context context;

    public ServiceOwner(Context context, AppSettings3 appSettings3, MeasurementManagerHolder measurementManagerHolder, TouchTracker touchTracker, ExecutorHolder executorHolder, ExecutorHolder executorHolder2, ScheduledExecutorService scheduledExecutorService) {
        this.context = context;
        this.settings = appSettings3;
        this.measurementHolder = measurementManagerHolder;
        this.touchTracker = touchTracker;
        this.callbackExecutor = executorHolder;
        this.transformExecutor = executorHolder2;
        this.scheduledExecutor = scheduledExecutorService;
    }

    public final ListenableFuture resolveUrl(final String str, final Random random) {
        // Null or empty input comes back unchanged as a completed future.
        if (TextUtils.isEmpty(str)) {
            return FutureUtils.immediate(str);
        }
        // Any Throwable from the built future is replaced by KeyedAsyncFunction's result, run on
        // callbackExecutor with the original string.
        return FutureUtils.catching(buildUrlAsync(str, this.touchTracker.lastEvent, random), Throwable.class, new KeyedAsyncFunction(this, str, 1), this.callbackExecutor);
    }

    public static boolean containsMarker(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        FlagKey markerFlag = FlagKeys.MARKER_FLAG;
        // The marker value is read from the flag registry on each call.
        return str.contains((CharSequence) FlagsRegistry.instance.accessor.get(markerFlag));
    }

    public final ListenableFuture buildUrlAsync(final String str, final MotionEvent motionEvent, final Random random) {
        try {
            FlagKey markerFlag = FlagKeys.MARKER_FLAG;
            FlagAccessor accessor = FlagsRegistry.instance.accessor;
            // URLs without the marker, and any URL while settings report suppression, are returned
            // unchanged.
            if (str.contains((CharSequence) accessor.get(markerFlag)) && !this.settings.isSuppressed()) {
                Uri.Builder builder = Uri.parse(str).buildUpon();
                // nextInt with bound Integer.MAX_VALUE gives a value from 0 up to 2147483646.
                long randomValue = random.nextInt(Integer.MAX_VALUE);
                builder.appendQueryParameter((String) accessor.get(FlagKeys.RANDOM_PARAM_NAME), String.valueOf(randomValue));
                if (motionEvent == null) {
                    // no touch event to attach, mark the url with a fixed event code
                    builder.appendQueryParameter((String) accessor.get(FlagKeys.EVENT_CODE_PARAM_NAME), "11");
                    return FutureUtils.immediate(builder.toString());
                }
                // A null MeasurementClient, or an exception while creating one, becomes a failed
                // status future that the fallback below then handles.
                MeasurementManagerHolder holder = this.measurementHolder;
                ListenableFuture statusFuture;
                try {
                    MeasurementClient client = MeasurementClient.from(holder.context);
                    holder.client = client;
                    statusFuture = client == null ? FutureUtils.immediateFailed(new IllegalStateException("MeasurementManagerFutures is null")) : client.getApiStatusAsync();
                } catch (Exception e) {
                    statusFuture = FutureUtils.immediateFailed(e);
                }
                // The fallback receives the builder, which already carries the random parameter.
                return FutureUtils.catching(FutureUtils.transformAsync(FluentFutureUtil.wrap(statusFuture), new MeasurementUrlFunction(this, builder, str, motionEvent, 1), this.transformExecutor), Throwable.class,
                        new UrlFallbackFunction(3, this, builder), this.callbackExecutor);
            }
            return FutureUtils.immediate(str);
        } catch (Exception e) {
            return FutureUtils.immediateFailed(e);
        }
    }

}
