/*
 * Client-side binder proxy for a remote ad overlay creator interface; it passes the interface
 * descriptor and a fixed integer to its base.
 */
package unnamed;

import android.os.IBinder;

public final class AdOverlayCreatorProxy extends BinderProxyBase implements AdOverlayCreator {
    public AdOverlayCreatorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.overlay.client.IAdOverlayCreator", 7);
    }
}
