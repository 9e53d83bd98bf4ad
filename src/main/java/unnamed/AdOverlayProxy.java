/*
 * Forwards overlay lifecycle and input calls to a remote object over Binder. Each method takes a
 * fresh request parcel from BaseBinderProxy, writes its arguments in a fixed order and sends it
 * under its own transaction code. exchangeState and isShowing go through transactForReply and read
 * an answer, while the others use transactAndRecycle and read nothing back.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class AdOverlayProxy extends BaseBinderProxy implements AdOverlay {
    public AdOverlayProxy(IBinder iBinder) {
        // The descriptor string identifies the remote interface, and the transaction codes used
        // below must match the numbering the remote side dispatches on, or a call reaches the
        // wrong handler.
        super(iBinder, "com.google.android.gms.ads.internal.overlay.client.IAdOverlay", 7);
    }

    @Override
    public final void dispatchInput(AdRequestToken adRequestToken) {
        Parcel data = obtainRequest();
        ParcelUtils.writeStrongInterface(data, adRequestToken);
        transactAndRecycle(data, 13);
    }

    @Override
    public final void exchangeState(Bundle bundle) {
        Parcel data = obtainRequest();
        ParcelUtils.writeParcelable(data, bundle);
        // The reply starts with an int flag: nonzero means a Bundle follows and is read into the
        // caller's bundle in place, while zero leaves the caller's bundle unchanged.
        Parcel reply = transactForReply(data, 6);
        if (reply.readInt() != 0) {
            bundle.readFromParcel(reply);
        }
        reply.recycle();
    }

    @Override
    public final boolean isShowing() {
        Parcel reply = transactForReply(obtainRequest(), 11);
        ClassLoader classLoader = ParcelUtils.classLoader;
        // The boolean travels as an int, so any nonzero value counts as showing.
        boolean z = reply.readInt() != 0;
        reply.recycle();
        return z;
    }

    @Override
    public final void notifyActivityResult(int i, int i2, Intent intent) {
        Parcel data = obtainRequest();
        // Request code, then result code, then the intent; the remote side must read them in this
        // same order.
        data.writeInt(i);
        data.writeInt(i2);
        ParcelUtils.writeParcelable(data, intent);
        transactAndRecycle(data, 12);
    }

    @Override
    public final void notifyBackPressed() {
        transactAndRecycle(obtainRequest(), 3);
    }

    @Override
    public final void notifyCreate(Bundle bundle) {
        Parcel data = obtainRequest();
        ParcelUtils.writeParcelable(data, bundle);
        transactAndRecycle(data, 1);
    }

    @Override
    public final void notifyDestroy() {
        transactAndRecycle(obtainRequest(), 5);
    }

    @Override
    public final void notifyDetach() {
        transactAndRecycle(obtainRequest(), 9);
    }

    @Override
    public final void notifyFinish() {
        transactAndRecycle(obtainRequest(), 4);
    }

    @Override
    public final void notifyPause() {
        transactAndRecycle(obtainRequest(), 10);
    }

    @Override
    public final void notifyPermissionResult(int i, String[] strArr, int[] iArr) {
        Parcel data = obtainRequest();
        // The request code goes first, then the permission names and the grant results as two
        // separate arrays, in this order.
        data.writeInt(i);
        data.writeStringArray(strArr);
        data.writeIntArray(iArr);
        transactAndRecycle(data, 15);
    }

    @Override
    public final void notifyResume() {
        transactAndRecycle(obtainRequest(), 14);
    }

    @Override
    public final void notifyRestart() {
        transactAndRecycle(obtainRequest(), 2);
    }

    @Override
    public final void notifyStart() {
        transactAndRecycle(obtainRequest(), 7);
    }

    @Override
    public final void notifyStop() {
        transactAndRecycle(obtainRequest(), 8);
    }
}
