/*
 * Client-side binder proxy for the out-of-context tester interface named in the constructor. It
 * sends notifyResult as transaction code 1, with a string followed by two token interfaces.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class OutOfContextTesterProxy extends BinderProxyBase implements ServiceCallback {
    public OutOfContextTesterProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IOutOfContextTester", 7);
    }

    @Override // unnamed.ServiceCallback
    public final void notifyResult(String str, AdRequestToken firstToken, AdRequestToken secondToken) {
        // The write order is string, first token, second token. The receiving side must read the
        // fields in that order.
        Parcel data = obtainData();
        data.writeString(str);
        ParcelUtils.writeInterface(data, firstToken);
        ParcelUtils.writeInterface(data, secondToken);
        transact(data, 1);
    }
}
