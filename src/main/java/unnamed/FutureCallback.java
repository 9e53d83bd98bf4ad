/*
 * Bridges call results into a ResultFuture. Kind 0 treats a response as a value only when its raw
 * response is successful, other kinds pass the whole result through, and a failure of any kind
 * completes the future exceptionally. listenDefaultNetwork builds a kind-2 instance with no future
 * and registers it for default-network changes through a NetworkCallbackAdapter.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;

import java.util.concurrent.CompletableFuture;

public final class FutureCallback implements CallbackSink {
    public final int kind;
    public Object future;

    public FutureCallback(ResultFuture future, int i) {
	this.kind = i;
	this.future = future;
    }

    public FutureCallback() {
        this.kind = 2;
    }

    public static FutureCallback listenDefaultNetwork(Context ctx) {
        FutureCallback pending;
        Object manager;

        manager = ctx.getSystemService("connectivity");
        pending = new FutureCallback();

        // Registration is tried only when a connectivity service exists and the API level is at
        // least N; otherwise the returned callback stays unregistered.
        if (manager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                ((ConnectivityManager) manager).registerDefaultNetworkCallback(new NetworkCallbackAdapter(pending, 4));
            } catch (RuntimeException e) {
                // If registering throws, the exception is swallowed and future is cleared under
                // the class lock; the caller still receives the instance.
                Class clz = FutureCallback.class;

                synchronized (clz) {
                    pending.future = null;
                }
            }
        }

        return pending;
    }

    @Override
    public void onFailure(RetrofitCall call, Throwable th) {
	switch (this.kind) {
            case 0: {
		((ResultFuture) this.future).completeExceptionally(th);
	    } break;
	    default: {
		((ResultFuture) this.future).completeExceptionally(th);
            } break;
	}
    }

    @Override
    public void onSuccess(RetrofitCall call, ApiResult res) {
        CompletableFuture future;
        boolean isBool;
        Object body;

	switch (this.kind) {
            case 0: {
		// Kind 0: a successful response completes the future with its body; any other response
		// completes it with an HttpException wrapping the whole result.
		isBool = res.rawResponse.successful;
		future = (ResultFuture) this.future;
		
		if (isBool) {
		    body = res.body;
		    future.complete(body);
		    break;
		}

		else {
		    future.completeExceptionally(new HttpException(res));
		    break;
		}
	    }

	    // All other kinds complete the future with the ApiResult itself and leave the success
	    // check to the consumer.
	    default: {
                ResultFuture toFuture = (ResultFuture) this.future;
		toFuture.complete(res);
	    } break;
	}
    }
}
