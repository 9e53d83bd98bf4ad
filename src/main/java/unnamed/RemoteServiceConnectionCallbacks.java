/*
 * Callbacks for a connection to a remote service. On connect, they call fetch once with the slot
 * from the AdSlotHandle and report success or the RemoteException to the LayoutBinder. On a
 * disconnect or a suspension cause, they report a RemoteException built from that cause instead.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

public final class RemoteServiceConnectionCallbacks extends AdServiceConnection {
    public final Context context;
    public final AdSlotHandle connectionListener;
    public final LayoutBinder resultSource;

    public RemoteServiceConnectionCallbacks(Context context, AdSlotHandle adSlotHandle, LayoutBinder layoutBinder) {
        this.context = context;
        this.connectionListener = adSlotHandle;
        this.resultSource = layoutBinder;
    }

    @Override
    public final void onDisconnected(ConnectionFailure connectionResult) {
        super.onDisconnected(connectionResult);
        this.resultSource.setError(new RemoteException("Connection failed: ".concat(String.valueOf(connectionResult.description))));
    }

    @Override
    public final void onUncaughtException(int i) {
        Logger.warn("Cannot connect to remote service, fallback to local instance.");
        // Capacity is the number of digits in the cause plus 33, the length of the fixed prefix
        // appended next.
        StringBuilder sb = new StringBuilder(String.valueOf(i).length() + 33);
        sb.append("Connection suspended with cause: ");
        sb.append(i);
        this.resultSource.setError(new RemoteException(sb.toString()));
    }

    @Override
    public final void onConnected() {
        // lock and released come from the base class. Setting released before the fetch makes the
        // fetch happen at most once, even if onConnected is called again.
        synchronized (this.lock) {
            if (this.released) {
                return;
            }
            this.released = true;
            try {
                ((AdServiceStub) this.client.getService()).fetch(this.connectionListener.slot);
                this.resultSource.onSuccess();
            } catch (RemoteException e) {
                this.resultSource.setError(e);
            }
        }
    }
}
