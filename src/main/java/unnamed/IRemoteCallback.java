/*
 * Binder interface declaring one remote call that may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface IRemoteCallback extends IInterface {
  void invokeRemote() throws RemoteException;
}
