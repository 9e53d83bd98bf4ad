/*
 * Receives app-event calls over a Binder and hands each one to the wrapped AppEventHandler.
 * onTransact accepts only code 1, for which it reads two strings, checks that the parcel is fully
 * consumed, forwards them through onResult and writes a no-exception reply. Any other code returns
 * false.
 */
package unnamed;

import android.os.Parcel;

public final class AppEventListenerStub extends BinderStub implements ResultCallback3 {
    public final AppEventHandler listener;
    public static final int transactionCode;

    static {
        transactionCode = 0;
    }

    public AppEventListenerStub(AppEventHandler listener) {
        super("com.google.android.gms.ads.internal.client.IAppEventListener");
        this.listener = listener;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        if (code == 1) {
            String name = data.readString();
            // The strings are read in a fixed order, name then extras, which must match the order
            // the sender wrote them.
            String extras = data.readString();
            ParcelUtils.checkEnd(data);
            onResult(name, extras);
            reply.writeNoException();
            return true;
        }
        return false;
    }

    @Override
    public final void onResult(String name, String extras) {
        this.listener.onAppEvent(name, extras);
    }
}
