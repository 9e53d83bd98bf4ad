/*
 * Forwards fragment lifecycle events to a remote delegate over Binder. Each method obtains a
 * parcel with the interface token, writes any arguments and transacts with a fixed code: inflate
 * 2, create 3, create view 4, resume 5, pause 6, onPause2 7, destroy 8, low memory 9, save state
 * 10, stop 13, start 14. Caller bundles are copied into a fresh Bundle before sending and copied
 * back afterwards; only onSaveInstanceState fills that copy from the reply. Every RemoteException
 * is passed to RemoteErrorHandler.handle.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class RemoteMapLifecycleDelegate implements LifecycleDelegate {
    /**
     * Binder proxy that every lifecycle call goes through.
     */
    public final RemoteDelegateBinder delegate;
    /**
     * Host fragment; onCreate reads its arguments bundle. The field is typed as BaseFragment3, but
     * the constructor stores a FragmentHostBase into it.
     */
    public final BaseFragment3 remoteDelegate;

    public RemoteMapLifecycleDelegate(FragmentHostBase fragmentHostBase, RemoteDelegateBinder remoteDelegateBinder) {
        Preconditions4.checkNotNull(remoteDelegateBinder);
        this.delegate = remoteDelegateBinder;
        Preconditions4.checkNotNull(fragmentHostBase);
        this.remoteDelegate = fragmentHostBase;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        try {
            Bundle bundle2 = new Bundle();
            BundleHelper.copy(bundle, bundle2);
            Bundle bundle3 = this.remoteDelegate.arguments;
            // If the host's arguments hold StreetViewPanoramaOptions, that parcelable is added to
            // the outgoing bundle so the remote side receives it with the state. If arguments is
            // null, this step is skipped.
            if (bundle3 != null && bundle3.containsKey("StreetViewPanoramaOptions")) {
                BundleHelper.putParcelable(bundle2, "StreetViewPanoramaOptions", bundle3.getParcelable("StreetViewPanoramaOptions"));
            }
            RemoteDelegateBinder remoteDelegateBinder = this.delegate;
            Parcel obtainAndWriteInterfaceToken = remoteDelegateBinder.obtainAndWriteInterfaceToken();
            ParcelHelper.writeBundle(obtainAndWriteInterfaceToken, bundle2);
            remoteDelegateBinder.transact(obtainAndWriteInterfaceToken, 3);
            // Copying back into the caller's bundle means it also ends up holding the options
            // entry added above.
            BundleHelper.copy(bundle2, bundle);
        } catch (RemoteException e) {
            RemoteErrorHandler.handle(e);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        try {
            Bundle bundle2 = new Bundle();
            BundleHelper.copy(bundle, bundle2);
            RemoteDelegateBinder remoteDelegateBinder = this.delegate;
            ObjectWrapper objectWrapper = new ObjectWrapper(layoutInflater);
            ObjectWrapper objectWrapper2 = new ObjectWrapper(viewGroup);
            Parcel obtainAndWriteInterfaceToken = remoteDelegateBinder.obtainAndWriteInterfaceToken();
            // The inflater and container are written as wrapped binder objects ahead of the
            // bundle, and the remote reader expects this order.
            ParcelHelper.writeWrapper(obtainAndWriteInterfaceToken, objectWrapper);
            ParcelHelper.writeWrapper(obtainAndWriteInterfaceToken, objectWrapper2);
            ParcelHelper.writeBundle(obtainAndWriteInterfaceToken, bundle2);
            // The reply holds a binder token for the view created remotely, and that token is
            // unwrapped into a local View below.
            Parcel transactAndReadException = remoteDelegateBinder.transactAndReadException(obtainAndWriteInterfaceToken, 4);
            AdRequestToken fromBinder = ObjectWrapper.fromBinder(transactAndReadException.readStrongBinder());
            // The reply parcel is recycled as soon as the token has been read from it.
            transactAndReadException.recycle();
            BundleHelper.copy(bundle2, bundle);
            return (View) ObjectWrapper.unwrap(fromBinder);
        } catch (RemoteException e) {
            RemoteErrorHandler.handle(e);
            // Reached only if RemoteErrorHandler.handle returns normally, in which case the caller
            // receives a null view.
            return null;
        }
    }

    @Override
    public final void onDestroy() {
        try {
            RemoteDelegateBinder remoteDelegateBinder = this.delegate;
            // Calls without arguments send only the interface token and the code.
            remoteDelegateBinder.transact(remoteDelegateBinder.obtainAndWriteInterfaceToken(), 8);
        } catch (RemoteException e) {
            RemoteErrorHandler.handle(e);
        }
    }

    @Override
    public final void onInflate(Activity activity, Bundle bundle, Bundle bundle2) {
        try {
            Bundle bundle3 = new Bundle();
            BundleHelper.copy(bundle2, bundle3);
            RemoteDelegateBinder remoteDelegateBinder = this.delegate;
            ObjectWrapper objectWrapper = new ObjectWrapper(activity);
            Parcel obtainAndWriteInterfaceToken = remoteDelegateBinder.obtainAndWriteInterfaceToken();
            ParcelHelper.writeWrapper(obtainAndWriteInterfaceToken, objectWrapper);
            // A literal 0 is written between the activity wrapper and the bundle, occupying a slot
            // the receiving side reads in that position.
            obtainAndWriteInterfaceToken.writeInt(0);
            ParcelHelper.writeBundle(obtainAndWriteInterfaceToken, bundle3);
            remoteDelegateBinder.transact(obtainAndWriteInterfaceToken, 2);
            BundleHelper.copy(bundle3, bundle2);
        } catch (RemoteException e) {
            RemoteErrorHandler.handle(e);
        }
    }

    @Override
    public final void onLowMemory() {
        try {
            RemoteDelegateBinder remoteDelegateBinder = this.delegate;
            remoteDelegateBinder.transact(remoteDelegateBinder.obtainAndWriteInterfaceToken(), 9);
        } catch (RemoteException e) {
            RemoteErrorHandler.handle(e);
        }
    }

    @Override
    public final void onPause() {
        try {
            RemoteDelegateBinder remoteDelegateBinder = this.delegate;
            remoteDelegateBinder.transact(remoteDelegateBinder.obtainAndWriteInterfaceToken(), 6);
        } catch (RemoteException e) {
            RemoteErrorHandler.handle(e);
        }
    }

    @Override
    public final void onResume() {
        try {
            RemoteDelegateBinder remoteDelegateBinder = this.delegate;
            remoteDelegateBinder.transact(remoteDelegateBinder.obtainAndWriteInterfaceToken(), 5);
        } catch (RemoteException e) {
            RemoteErrorHandler.handle(e);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        try {
            Bundle bundle2 = new Bundle();
            BundleHelper.copy(bundle, bundle2);
            RemoteDelegateBinder remoteDelegateBinder = this.delegate;
            Parcel obtainAndWriteInterfaceToken = remoteDelegateBinder.obtainAndWriteInterfaceToken();
            ParcelHelper.writeBundle(obtainAndWriteInterfaceToken, bundle2);
            // Unlike transact, transactAndReadException returns the reply parcel, which this call
            // needs in order to read the saved state.
            Parcel transactAndReadException = remoteDelegateBinder.transactAndReadException(obtainAndWriteInterfaceToken, 10);
            int readInt = transactAndReadException.readInt();
            // A leading int says whether a bundle follows. With 0 the copy stays as it was sent.
            // With a non-zero value, readFromParcel loads the remote state into the copy, which is
            // then copied into the caller's bundle.
            if (readInt != 0) {
                bundle2.readFromParcel(transactAndReadException);
            }
            transactAndReadException.recycle();
            BundleHelper.copy(bundle2, bundle);
        } catch (RemoteException e) {
            RemoteErrorHandler.handle(e);
        }
    }

    @Override
    public final void onStart() {
        try {
            RemoteDelegateBinder remoteDelegateBinder = this.delegate;
            remoteDelegateBinder.transact(remoteDelegateBinder.obtainAndWriteInterfaceToken(), 14);
        } catch (RemoteException e) {
            RemoteErrorHandler.handle(e);
        }
    }

    @Override
    public final void onStop() {
        try {
            RemoteDelegateBinder remoteDelegateBinder = this.delegate;
            remoteDelegateBinder.transact(remoteDelegateBinder.obtainAndWriteInterfaceToken(), 13);
        } catch (RemoteException e) {
            RemoteErrorHandler.handle(e);
        }
    }

    @Override
    public final void onPause2() {
        try {
            RemoteDelegateBinder remoteDelegateBinder = this.delegate;
            // onPause2 uses code 7, separate from onPause's code 6.
            remoteDelegateBinder.transact(remoteDelegateBinder.obtainAndWriteInterfaceToken(), 7);
        } catch (RemoteException e) {
            RemoteErrorHandler.handle(e);
        }
    }
}
