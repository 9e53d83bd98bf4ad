/*
 * Client-side proxy that turns each service call into a Binder transaction. It takes a data parcel
 * from the base class, writes the arguments in a fixed order and sends them with a numeric
 * transaction code. Calls that return something use transactAndReadException, read the reply with
 * the matching creator or reader, then recycle the reply. Calls with no result pass the parcel to
 * transactVoid. The remote side reads by position, so the write order and the codes must stay
 * matched to it.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceProxy extends BinderProxyBase implements AnalyticsService {

    public MeasurementServiceProxy(IBinder binder) {
        // The string names the remote interface; it and 8 are passed unchanged to BinderProxyBase.
        super(binder, "com.google.android.gms.measurement.internal.IMeasurementService", 8);
    }

    @Override
    public final List queryRecords(String origin, String query, boolean combine, ClientInfo clientInfo) throws RemoteException {
        Parcel parcel = this.obtainData();
        parcel.writeString(origin);
        parcel.writeString(query);
        ClassLoader classLoader = ParcelUtils2.classLoader;
        // The boolean is sent as an int, 1 for true and 0 for false, after both strings and before
        // clientInfo.
        parcel.writeInt(combine ? 1 : 0);
        ParcelUtils2.writeParcelable(parcel, clientInfo);
        Parcel reply = this.transactAndReadException(parcel, 14);
        // The reply is rebuilt as a typed list of UserAttribute entries through its CREATOR, and
        // only then recycled.
        ArrayList result = reply.createTypedArrayList(UserAttribute.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final void disableStatistics(ClientInfo clientInfo) {
        Parcel parcel = this.obtainData();
        ParcelUtils2.writeParcelable(parcel, clientInfo);
        // Only clientInfo is sent, and no reply is read here.
        this.transactVoid(parcel, 20);
    }

    @Override
    public final BundleHolder getStatus(ClientInfo clientInfo) throws RemoteException {
        Parcel parcel = this.obtainData();
        ParcelUtils2.writeParcelable(parcel, clientInfo);
        Parcel reply = this.transactAndReadException(parcel, 21);
        // The BundleHolder is read through ParcelUtils2 before recycling, because a recycled
        // Parcel must not be read.
        BundleHolder result = (BundleHolder) ParcelUtils2.readParcelable(reply, BundleHolder.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final void publishEvent(UserAttribute attribute, ClientInfo clientInfo) {
        Parcel parcel = this.obtainData();
        ParcelUtils2.writeParcelable(parcel, attribute);
        ParcelUtils2.writeParcelable(parcel, clientInfo);
        // attribute is written before clientInfo, matching the positional read on the remote side.
        this.transactVoid(parcel, 2);
    }

    @Override
    public final List getUserProperties(String origin, String value, String bundle) throws RemoteException {
        Parcel parcel = this.obtainData();
        // The first string slot always carries null; value and bundle follow it, and the reply is
        // a list of CallRecordParcelable.
        parcel.writeString(null);
        parcel.writeString(value);
        parcel.writeString(bundle);
        Parcel reply = this.transactAndReadException(parcel, 17);
        ArrayList result = reply.createTypedArrayList(CallRecordParcelable.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final void resetSession(ClientInfo clientInfo) {
        Parcel parcel = this.obtainData();
        ParcelUtils2.writeParcelable(parcel, clientInfo);
        // A clientInfo-only request like the ones around it; it differs from them only in its
        // transaction code.
        this.transactVoid(parcel, 18);
    }

    @Override
    public final void removeCallback(ClientInfo clientInfo) {
        Parcel parcel = this.obtainData();
        ParcelUtils2.writeParcelable(parcel, clientInfo);
        // Same clientInfo-only shape as resetSession, with a different code.
        this.transactVoid(parcel, 4);
    }

    @Override
    public final void putConfig(CallRecordParcelable conditionalPayload, ClientInfo clientInfo) {
        Parcel parcel = this.obtainData();
        ParcelUtils2.writeParcelable(parcel, conditionalPayload);
        ParcelUtils2.writeParcelable(parcel, clientInfo);
        // The payload is written first, then clientInfo.
        this.transactVoid(parcel, 12);
    }

    @Override
    public final void stopSession(ClientInfo clientInfo) {
        Parcel parcel = this.obtainData();
        ParcelUtils2.writeParcelable(parcel, clientInfo);
        // A clientInfo-only request, told apart from the others only by its code.
        this.transactVoid(parcel, 25);
    }

    @Override
    public final byte[] fetchPayload(String parcelable, EventParcel clientInfo) throws RemoteException {
        Parcel parcel = this.obtainData();
        // clientInfo is written before the string, the reverse of the parameter order, and the
        // reply is a raw byte array.
        ParcelUtils2.writeParcelable(parcel, clientInfo);
        parcel.writeString(parcelable);
        Parcel reply = this.transactAndReadException(parcel, 9);
        byte[] result = reply.createByteArray();
        reply.recycle();
        return result;
    }

    @Override
    public final void startSession(ClientInfo clientInfo) {
        Parcel parcel = this.obtainData();
        ParcelUtils2.writeParcelable(parcel, clientInfo);
        // Same clientInfo-only shape as stopSession, with its own code.
        this.transactVoid(parcel, 27);
    }

    @Override
    public final void sendBundle(Bundle bundle, ClientInfo clientInfo) {
        Parcel parcel = this.obtainData();
        ParcelUtils2.writeParcelable(parcel, bundle);
        ParcelUtils2.writeParcelable(parcel, clientInfo);
        // The Bundle goes through ParcelUtils2 ahead of clientInfo.
        this.transactVoid(parcel, 19);
    }

    @Override
    public final String getAppInstanceId(ClientInfo clientInfo) throws RemoteException {
        Parcel parcel = this.obtainData();
        ParcelUtils2.writeParcelable(parcel, clientInfo);
        Parcel reply = this.transactAndReadException(parcel, 11);
        // The reply holds a single string, read before the reply is recycled.
        String result = reply.readString();
        reply.recycle();
        return result;
    }

    @Override
    public final List getConditionalUserProperties(String query, String alias, ClientInfo registry) throws RemoteException {
        Parcel parcel = this.obtainData();
        // Both strings precede clientInfo; the reply is a list of CallRecordParcelable.
        parcel.writeString(query);
        parcel.writeString(alias);
        ParcelUtils2.writeParcelable(parcel, registry);
        Parcel reply = this.transactAndReadException(parcel, 16);
        ArrayList result = reply.createTypedArrayList(CallRecordParcelable.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final void registerListener(ClientInfo clientInfo, ConsentSettings consent, ResultReceiver receiver) {
        Parcel parcel = this.obtainData();
        ParcelUtils2.writeParcelable(parcel, clientInfo);
        ParcelUtils2.writeParcelable(parcel, consent);
        // receiver is written as a strong interface, not as a parcelable, after clientInfo and
        // consent.
        ParcelUtils2.writeStrongInterface(parcel, receiver);
        this.transactVoid(parcel, 29);
    }

    @Override
    public final void pingService(ClientInfo clientInfo) {
        Parcel parcel = this.obtainData();
        ParcelUtils2.writeParcelable(parcel, clientInfo);
        // Another clientInfo-only request with its own code.
        this.transactVoid(parcel, 6);
    }

    @Override
    public final void logEvent(long timestamp, String origin, String screenId, String data) {
        Parcel parcel = this.obtainData();
        // No clientInfo here: the long timestamp comes first, then origin, screenId and data, in
        // that order.
        parcel.writeLong(timestamp);
        parcel.writeString(origin);
        parcel.writeString(screenId);
        parcel.writeString(data);
        this.transactVoid(parcel, 10);
    }

    @Override
    public final void setFilter(ClientInfo clientInfo, EventInterceptor interceptor) {
        Parcel parcel = this.obtainData();
        ParcelUtils2.writeParcelable(parcel, clientInfo);
        // The interceptor is written as a parcelable after clientInfo.
        ParcelUtils2.writeParcelable(parcel, interceptor);
        this.transactVoid(parcel, 30);
    }

    @Override
    public final void uploadBatch(EventParcel events, ClientInfo clientInfo) {
        Parcel parcel = this.obtainData();
        ParcelUtils2.writeParcelable(parcel, events);
        ParcelUtils2.writeParcelable(parcel, clientInfo);
        // events is written before clientInfo.
        this.transactVoid(parcel, 1);
    }

    @Override
    public final List getUserPropertiesByOrigin(String origin, String callId, boolean preserveOrder, String scriptCode) throws RemoteException {
        Parcel parcel = this.obtainData();
        // As in getUserProperties, the first string slot is null, and no clientInfo is sent.
        parcel.writeString(null);
        parcel.writeString(callId);
        parcel.writeString(scriptCode);
        ClassLoader classLoader = ParcelUtils2.classLoader;
        // preserveOrder is written last, after scriptCode, as 1 or 0.
        parcel.writeInt(preserveOrder ? 1 : 0);
        Parcel reply = this.transactAndReadException(parcel, 15);
        ArrayList result = reply.createTypedArrayList(UserAttribute.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final void resetData(ClientInfo clientInfo) {
        Parcel parcel = this.obtainData();
        ParcelUtils2.writeParcelable(parcel, clientInfo);
        // A clientInfo-only request with its own code.
        this.transactVoid(parcel, 26);
    }

    @Override
    public final void fireTrigger(ClientInfo clientInfo, Bundle config, ConsentCallback callback) {
        Parcel parcel = this.obtainData();
        ParcelUtils2.writeParcelable(parcel, clientInfo);
        ParcelUtils2.writeParcelable(parcel, config);
        // callback is sent as a strong interface after clientInfo and the config Bundle.
        ParcelUtils2.writeStrongInterface(parcel, callback);
        this.transactVoid(parcel, 31);
    }
}
