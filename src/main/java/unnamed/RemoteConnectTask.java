/*
 * Requests a URL or cache key from a remote service once it connects, and fails the callbacks when
 * the connection fails, the mode is unsupported or the call throws.
 */
package unnamed;

import android.os.RemoteException;

public final class RemoteConnectTask extends AdServiceConnection {
    public String cacheKey;
    public int mode;

    @Override
    public final void onDisconnected(ConnectionFailure result) {
        Logger2.log("Cannot connect to remote service, fallback to local instance.");
        callbacks.setException(new RequestFailure(1));
    }

    @Override
    public final void onConnected() {
        synchronized (lock) {
            // The released flag, checked and set under the lock, makes the request run at most
            // once even if onConnected is called again.
            if (released) {
                return;
            }
            released = true;
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                int mode2 = mode;
                // Mode 2 sends the request parcel and mode 3 the cache key; the flag picks which
                // callback stub receives the result.
                if (mode2 == 2) {
                    AdCacheService service = (AdCacheService) client.getService();
                    RequestParcel e = connection;
                    BooleanFlagKey afmaSdk = FlagKeys.remoteCallbackFlag;
                    service.requestUrl(e,
                            ((Boolean) FlagsRegistry.INSTANCE.flags.get(afmaSdk)).booleanValue() ?
                                    new FutureCallbackStub(callbacks, connection) : new TaskCallbackStub(this));
                } else if (mode2 == 3) {
                    AdCacheService service = (AdCacheService) client.getService();
                    String cacheKey = this.cacheKey;
                    BooleanFlagKey afmaSdk1 = FlagKeys.remoteCallbackFlag;
                    service.requestCacheKey(cacheKey,
                            ((Boolean) FlagsRegistry.INSTANCE.flags.get(afmaSdk1)).booleanValue() ?
                                    new FutureCallbackStub(callbacks, connection) : new TaskCallbackStub(this));
                } else {
                    callbacks.setException(new RequestFailure(1));
                }
            } catch (RemoteException | IllegalArgumentException unused) {
                callbacks.setException(new RequestFailure(1));
            } catch (Throwable th) {
                AdsRuntime.INSTANCE.errorReporter.report("RemoteUrlAndCacheKeyClientTask.onConnected", th);
                callbacks.setException(new RequestFailure(1));
            }
        }
    }
}
