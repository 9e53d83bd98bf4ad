/*
 * Binder proxy with one call, which sends the parcel from obtainData with code 20 and turns the
 * reply into an AdRequestToken through ReflectUtils.readToken.
 */
package unnamed;

import android.os.IBinder;

public final class ConnectionProxy extends BinderProxyBase
{
    public ConnectionProxy(final IBinder binder, final String s, final int n) {
        super(binder, s, n);
    }
    
    public final AdRequestToken getServiceInterface() {
        return ReflectUtils.readToken(this.transactAndReadReply(this.obtainData(), 20));
    }
}
