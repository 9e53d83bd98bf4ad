/*
 * Binder stub for the assets-cache callback interface. Transaction code 1 carries a file
 * descriptor, which is read, checked for trailing data and passed to the callback. Other codes
 * return false, meaning unhandled.
 */
package unnamed;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;

public final class AssetsCacheCallbackStub extends BinderStub {
	public final AdContext callback;

	public AssetsCacheCallbackStub(HostEndpoint context, AdContext callback) {
		super("com.google.android.gms.ads.internal.httpcache.IHttpAssetsCacheCallback");
		this.callback = callback;
	}

	@Override
	public final boolean onTransact(int code, Parcel data, Parcel reply) {
		if (code == 1) {
			ParcelFileDescriptor file = (ParcelFileDescriptor) ParcelUtils.readParcelable(data, ParcelFileDescriptor.CREATOR);
			ParcelUtils.checkNoDataAvail(data);
			this.callback.onDescriptor(file);
			return true;
		}
		return false;
	}
}
