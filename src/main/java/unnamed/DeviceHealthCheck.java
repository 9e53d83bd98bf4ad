/*
 * A two-argument suspend lambda with two behaviours chosen by variant. Variant 0 fetches a list
 * from the source, and any other value checks one device's health over HTTP. The health result is
 * cached per device id in the source's map and returned as a Boolean that is true only for an OK
 * status. create copies the source and request into a fresh instance, and invoke runs it at once
 * with Unit.
 */
package unnamed;

import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

public final class DeviceHealthCheck extends SuspendLambda implements Function22 {

    public final int variant;
    public final BoundedQueue source;
    public final RequestParams request;

    public DeviceHealthCheck(BoundedQueue source, RequestParams request, Continuation2 completion, int variant) {
        super(2, completion);
        this.variant = variant;
        this.source = source;
        this.request = request;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        // Any variant other than 0 is recreated as 1, which selects the same health-check branch.
        switch (this.variant) {
            case 0:
                return new DeviceHealthCheck(this.source, this.request, completion, 0);
            default:
                return new DeviceHealthCheck(this.source, this.request, completion, 1);
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        switch (this.variant) {
            case 0:
                return ((DeviceHealthCheck) this.create((CoroutineScope) scope, (Continuation2) completion)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((DeviceHealthCheck) this.create((CoroutineScope) scope, (Continuation2) completion)).invokeSuspend(Unit.INSTANCE);
        }
    }

    // Variant 0 loads the list from the primary path, then the fallback path;
    // any other variant runs the device health check, cached for five minutes.
    @Override
    public final Object invokeSuspend(Object result) {
        try {
            int variant = this.variant;
            RequestParams request = this.request;
            BoundedQueue source = this.source;
            switch (variant) {
                case 0: {
                    ResultKt.throwOnFailure(result);
                    List list = BoundedQueue.fetchList(source, BoundedQueue.buildUrl(source, request, (String) source.listPath));
                    // Each null fetch falls through to the next option, so this branch never
                    // returns null.
                    if (list == null) {
                        list = BoundedQueue.fetchList(source, BoundedQueue.buildUrl(source, request, (String) source.fallbackListPath));
                        if (list == null) {
                            list = EmptyList.INSTANCE;
                        }
                    }
                    return list;
                }
                default: {
                    HealthStatus status = HealthStatus.UNKNOWN;
                    ResultKt.throwOnFailure(result);
                    LinkedHashMap healthCache = (LinkedHashMap) source.healthCache;
                    String deviceId = request.deviceId;
                    CachedHealth cached = (CachedHealth) healthCache.get(deviceId);
                    // nowMs is taken before the request, so a new entry's age counts from the
                    // start of the check.
                    long nowMs = System.currentTimeMillis();
                    // For an entry checked at 10,000, a call at 309,999 reuses it and a call at
                    // 310,000 checks again; a cached UNKNOWN or UNSUPPORTED yields false.
                    if (cached != null && nowMs - cached.checkedAt < 300000L) {
                        return cached.status == HealthStatus.OK;
                    }

                    URLConnection conn = BoundedQueue.buildUrl(source, request, (String) source.healthPath).openConnection();
                    conn.getClass();
                    HttpURLConnection conn1 = (HttpURLConnection) conn;
                    // Connect and read each give up after 4000 ms; a timeout lands in the catch
                    // below and leaves status UNKNOWN.
                    conn1.setConnectTimeout(4000);
                    conn1.setReadTimeout(4000);
                    conn1.setRequestMethod("GET");
                    String token = (String) ((Function0) source.tokenProvider).invoke();
                    // The auth header is sent only when the token provider returns non-null.
                    if (token != null) {
                        conn1.setRequestProperty("X-Auth-Token", token);
                    }

                    try {
                        int responseCode = conn1.getResponseCode();
                        if (responseCode == 200) {
                            BufferedReader reader = new BufferedReader(new InputStreamReader(conn1.getInputStream(), Charsets.UTF_8), 8192);

                            String body;
                            try {
                                body = ReaderUtils.readText(reader);
                            } catch (Throwable readError) {
                                // On a read failure the reader goes to closeFinally with the
                                // error, and the error is rethrown; on success it is closed below.
                                StreamCloser.closeFinally(reader, readError);
                                throw readError;
                            }
                            reader.close();

                            boolean ok = true;
                            try {
                                // A JSON body without a status field defaults to ok, so only a
                                // different status value marks the device unsupported.
                                ok = StringUtil.equals(new JSONObject(body).optString("status", "ok"), "ok", true);
                            } catch (Exception parseError) {
                                // a body that is not JSON still counts as healthy
                            }
                            status = ok ? HealthStatus.OK : HealthStatus.UNSUPPORTED;
                        } else if (responseCode == 404) {
                            // Any code other than 200 or 404 leaves status UNKNOWN.
                            status = HealthStatus.UNSUPPORTED;
                        }
                    } catch (Exception e) {
                        Log.w("RemoteOfflineMapDataSource", "Health check error for device " + deviceId, e);
                    } finally {
                        conn1.disconnect();
                    }

                    // Every outcome, including UNKNOWN after an error, is cached, so a failed
                    // check is not retried until the entry ages out.
                    CachedHealth entry = new CachedHealth();
                    entry.status = status;
                    entry.checkedAt = nowMs;
                    healthCache.put(deviceId, entry);
                    return status == HealthStatus.OK;
                }
            }
        } catch (Throwable thrown) {
            // Rethrows without wrapping, so an IOException from openConnection, which sits outside
            // the inner try, reaches the caller unchanged.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The unchecked cast lets a checked Throwable be thrown from a method that declares none; the
     * return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
