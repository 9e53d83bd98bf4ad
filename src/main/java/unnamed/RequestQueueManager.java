/*
 * Builds one process-wide request queue on the first construction and sends byte-body requests
 * through it, returning a future for each request. When the request-queue flag is set,
 * RequestQueues creates the queue. Otherwise it is assembled from a network executor and a cache
 * on the application context, then started. performRequest builds the request with its callback
 * and tracer, reports it when tracing is on, and adds it to the shared queue.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class RequestQueueManager {
    public static Layout2 requestQueue;
    public static final Object LOCK = new Object();

    public RequestQueueManager(Context context) {
        // The application context is preferred, so the static queue does not keep a shorter-lived
        // context alive.
        if (context.getApplicationContext() != null) {
            context = context.getApplicationContext();
        }
        // The lock makes sure only one thread builds the queue; later constructions leave it
        // unchanged.
        synchronized (LOCK) {
            if (requestQueue == null) {
                // Flags are initialized before FlagsRegistry is read on the next lines.
                FlagKeys.initialize(context);
                BooleanFlagKey booleanFlagKey = FlagKeys.requestQueueFlag;
                Layout2 queue;
                if ((Boolean) FlagsRegistry.INSTANCE.values.get(booleanFlagKey)) {
                    queue = RequestQueues.create(context);
                } else {
                    NetworkExecutor network = new NetworkExecutor(new ConnectionFactory(26));
                    Context applicationContext = context.getApplicationContext();
                    AudioSamplesWriter cacheSource = new AudioSamplesWriter(applicationContext, 13);
                    queue = new Layout2(new CacheIo(cacheSource), network);
                    queue.start();
                }
                requestQueue = queue;
            }
        }
    }

    public final ResponseFuture performRequest(int n, String string, HashMap headers, byte[] byArray) {
        ResponseFuture future = new ResponseFuture();
        RequestCallback callback = new RequestCallback();
        callback.url = string;
        callback.future = future;
        RequestTracer tracer = new RequestTracer();
        StructureChanges request = new StructureChanges(this, n, string, future, callback, byArray, headers, tracer);
        // Reports the outgoing request to the tracer when tracing is on.
        if (RequestTracer.isEnabled()) {
            try {
                if (false) {
                    throw (AuthFailureException) null;
                }
                // Headers are taken from the built request, so the trace shows what the request
                // itself reports.
                Map requestHeaders = request.getHeaders();
                byte[] body = byArray == null ? null : byArray;
                if (RequestTracer.isEnabled()) {
                    tracer.trace("onNetworkRequest", new NetworkRequestEvent(string, "GET", requestHeaders, body, 26));
                }
            } catch (AuthFailureException exception) {
                // A header failure only logs a warning, and the request is still queued.
                ClientLog.warn(exception.getMessage());
            }
        }
        // requestQueue is static and stays null until a constructor has run, so one must run
        // before this method.
        RequestQueueManager.requestQueue.add(request);
        return future;
    }
}
