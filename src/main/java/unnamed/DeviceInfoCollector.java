/*
 * Fills a shared device record from the array returned by a reflectively invoked method, plus an
 * identifier read from pending futures. handleInvocation first tries a serial number from one
 * future, then a string from a second lookup in the futures map, and swallows every lookup
 * failure, so the identifier may keep its initial value. It then writes timestamp, model, brand,
 * manufacturer, encoded bytes, identifier and an optional flag into the holder under its lock.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.google.common.util.concurrent.ListenableFuture;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class DeviceInfoCollector extends BaseCollector {
    public final Context context;
    public final Map futures;
    public final Platform platform;
    public final long timeoutMillis;
    public final long fallbackTimeoutMillis;

    public DeviceInfoCollector(BuilderHolder holder, Owner owner, Map futures, Context context, Platform platform, ComponentGraph service, ConfigHolder config) {
        super("", "", holder, owner, config.get(113));
        this.context = context;
        this.futures = futures;
        this.platform = platform;
        // Both waits are read from the service once, at construction, and stay fixed for this
        // collector.
        this.timeoutMillis = service.getTimeoutMillis();
        this.fallbackTimeoutMillis = service.getFallbackTimeoutMillis();
    }

    @Override // unnamed.BaseCollector
    public final void handleInvocation(Method method, BuilderHolder holder) throws IllegalAccessException, InvocationTargetException {
        // The result is read by position: 0 timestamp, 1 model, 2 brand, 3 manufacturer, 4 raw
        // bytes, 5 an optional Boolean; getClass throws NullPointerException if the call returned
        // null.
        Object[] result = (Object[]) method.invoke("", context, platform.ordinal());
        result.getClass();
        String identifier = "";
        try {
            ListenableFuture future = (ListenableFuture) futures.get("");
            // On SDK 31 and later the future is read only once it is done; on older versions the
            // call may block up to timeoutMillis for it.
            if (future != null && (Build.VERSION.SDK_INT < 31 || future.isDone())) {
                DeviceInfoBuilder deviceInfo = (DeviceInfoBuilder) future.get(timeoutMillis, TimeUnit.MILLISECONDS);
                // A serial number must be longer than one character to be used.
                if (deviceInfo != null && deviceInfo.getSerialNumber().length() > 1) {
                    identifier = deviceInfo.getSerialNumber();
                }
            }
        } catch (ClassCastException | InterruptedException | ExecutionException | TimeoutException unused) {
        }
        // The fallback runs only when the first step left identifier at its initial value, and it
        // may wait up to fallbackTimeoutMillis.
        boolean fallback = identifier.equals("");
        if (fallback) {
            try {
                ListenableFuture listenableFuture = (ListenableFuture) futures.get("");
                if (listenableFuture != null) {
                    Object obj = listenableFuture.get(this.fallbackTimeoutMillis, TimeUnit.MILLISECONDS);
                    if (!StringChecks.isNullOrEmpty((String) obj)) {
                        identifier = (String) obj;
                    }
                }
            } catch (InterruptedException | ExecutionException | ClassCastException | TimeoutException unused2) {
            }
        }
        Boolean bool = (Boolean) result[5];
        // All setters run under one lock on holder, so other code synchronized on holder never
        // sees a partly written record.
        synchronized (holder) {
            long timestamp = (Long) result[0];
            holder.copyOnWrite();
            ((DeviceInfoBuilder) holder.instance).setTimestamp(timestamp);
            String model = (String) result[1];
            holder.copyOnWrite();
            ((DeviceInfoBuilder) holder.instance).setModel(model);
            String brand = (String) result[2];
            holder.copyOnWrite();
            ((DeviceInfoBuilder) holder.instance).setBrand(brand);
            String manufacturer = (String) result[3];
            holder.copyOnWrite();
            ((DeviceInfoBuilder) holder.instance).setManufacturer(manufacturer);
            ByteEncoder encoder = ByteEncoder.DEFAULT.getInstance();
            byte[] hashBytes = (byte[]) result[4];
            // The raw bytes are turned into a string by the default ByteEncoder before being
            // stored.
            String hash = encoder.encode(hashBytes.length, hashBytes);
            holder.copyOnWrite();
            ((DeviceInfoBuilder) holder.instance).setHash(hash);
            holder.copyOnWrite();
            ((DeviceInfoBuilder) holder.instance).setSource(identifier);
            // A null Boolean leaves the flag unset; true stores 2 and false stores 1.
            if (bool != null) {
                int flag = bool.booleanValue() ? 2 : 1;
                holder.copyOnWrite();
                ((DeviceInfoBuilder) holder.instance).setFlag(flag);
            }
        }
    }
}
