/*
 * Binder proxy for a remote reward-item interface, identified by its interface descriptor string.
 * zze passes 1 and zzf passes 2, together with Y0(), to w1, then reads a String or an int from the
 * returned Parcel.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class RewardItemProxy extends t58 implements IRewardItem {
    public RewardItemProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.rewarded.client.IRewardItem", 7);
    }

    @Override // unnamed.IRewardItem
    public final String zze() {
        Parcel reply = w1(Y0(), 1);
        String readString = reply.readString();
        // The value is read before recycle, since a recycled Parcel may be reused.
        reply.recycle();
        return readString;
    }

    @Override // unnamed.IRewardItem
    public final int zzf() {
        Parcel reply = w1(Y0(), 2);
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }
}
