/*
 * Binder stub for the measurement event-handler interface that forwards calls to a local handler.
 * Code 1 reads origin, name, an optional bundle and a timestamp, and passes them to onEvent. Code
 * 2 replies with the handler's identity hash, the value getId also returns. Any other code returns
 * false.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

public final class EventHandlerProxy extends InterfaceStub
    implements RemoteListener
{

    public EventHandlerProxy(EventHandler eventhandler)
    {
        super("com.google.android.gms.measurement.api.internal.IEventHandlerProxy");
        delegate = eventhandler;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply)
    {
        if (code == 1)
        {
            // The fields must be read in exactly the order the caller wrote them.
            String origin = data.readString();
            String name = data.readString();
            Bundle params = (Bundle)ParcelUtils2.readTyped(data, Bundle.CREATOR);
            long timestamp = data.readLong();
            ParcelUtils2.enforceNoDataAvail(data);
            onEvent(origin, name, params, timestamp);
            reply.writeNoException();
            return true;
        }
        if (code == 2)
        {
            int identityHashCode = System.identityHashCode(delegate);
            reply.writeNoException();
            reply.writeInt(identityHashCode);
            return true;
        } else
        {
            return false;
        }
    }

    @Override
    public final void onEvent(String origin, String name, Bundle params, long timestamp)
    {
        delegate.onEvent(origin, name, params, timestamp);
    }

    @Override
    public final int getId()
    {
        return System.identityHashCode(delegate);
    }

    public final EventHandler delegate;
}
