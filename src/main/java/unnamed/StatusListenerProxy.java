/*
 * Binder proxy for the status listener interface; it passes the remote binder, descriptor and
 * interface id to its base.
 */
package unnamed;

import android.os.IBinder;

public final class StatusListenerProxy extends BinderProxyBase
    implements IStatusListener
{
    public StatusListenerProxy(IBinder remote, String interfaceDescriptor, int interfaceId)
    {
        super(remote, interfaceDescriptor, interfaceId);
    }
}
