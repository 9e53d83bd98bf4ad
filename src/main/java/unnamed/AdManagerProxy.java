/*
 * Client-side Binder stub that turns each ad-manager call into one transaction on the remote
 * object, identified by a numeric code. Each method gets a request parcel from the base class
 * through obtainParcel and writes its arguments in a fixed order. Methods without a result hand
 * the parcel to transactOneWay and read nothing back. Getters use transactAndRead, pull one value
 * from the reply and recycle it. Binder-typed results are turned into a local object when the
 * binder lives in this process, and into a proxy otherwise, so callers always get an interface
 * instance or null.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class AdManagerProxy extends BinderProxyBase implements AdManagerInterface {
   public AdManagerProxy(IBinder binder) {
      // The base class receives the remote interface descriptor string, and the final argument is
      // passed through unchanged.
      super(binder, "com.google.android.gms.ads.internal.client.IAdManager", 7);
   }

   @Override
   public final void destroy() {
      this.transactOneWay(this.obtainParcel(), 2);
   }

   @Override
   public final AdRequestToken getAdListener() {
      // Reading the reply is left to ReflectUtils.readObjectWrapper, which receives the whole
      // reply parcel.
      return ReflectUtils.readObjectWrapper(this.transactAndRead(this.obtainParcel(), 1));
   }

   @Override
   public final AdSizeParcel getAdSizeParcel() {
      Parcel reply = this.transactAndRead(this.obtainParcel(), 12);
      // The CREATOR rebuilds the object from the reply, so the value is fully extracted before the
      // parcel goes back to the pool below.
      AdSizeParcel size = (AdSizeParcel)ParcelUtils.readParcelable(reply, AdSizeParcel.CREATOR);
      reply.recycle();
      return size;
   }

   @Override
   public final long getDuration() {
      // The remote side must write exactly one long for code 47, because nothing else is read from
      // the reply.
      Parcel reply = this.transactAndRead(this.obtainParcel(), 47);
      long duration = reply.readLong();
      reply.recycle();
      return duration;
   }

   @Override
   public final String getMediationAdapterClassName() {
      Parcel reply = this.transactAndRead(this.obtainParcel(), 31);
      String className = reply.readString();
      reply.recycle();
      return className;
   }

   @Override
   public final ResponseInfoRemote getResponseInfo() {
      Parcel reply = this.transactAndRead(this.obtainParcel(), 41);
      IBinder binder = reply.readStrongBinder();
      ResponseInfoRemote info;
      // A null binder in the reply maps to a null result rather than to a proxy around nothing.
      if (binder == null) {
         info = null;
      } else {
         // queryLocalInterface returns the implementation itself when the remote object lives in
         // this process, which avoids a Binder round trip; a cross-process binder yields something
         // else and is wrapped in ResponseInfoProxy.
         IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IResponseInfo");
         if (local instanceof ResponseInfoRemote) {
            info = (ResponseInfoRemote)local;
         } else {
            info = new ResponseInfoProxy(binder);
         }
      }

      reply.recycle();
      return info;
   }

   @Override
   public final PlayerRemote getVideoController() {
      Parcel reply = this.transactAndRead(this.obtainParcel(), 26);
      IBinder binder = reply.readStrongBinder();
      PlayerRemote controller;
      if (binder == null) {
         controller = null;
      } else {
         // This resolves the binder the same way as getResponseInfo, using the video-controller
         // descriptor and VideoControllerProxy instead.
         IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IVideoController");
         if (local instanceof PlayerRemote) {
            controller = (PlayerRemote)local;
         } else {
            controller = new VideoControllerProxy(binder);
         }
      }

      reply.recycle();
      return controller;
   }

   @Override
   public final boolean isLoading(AdRequestParcel request) {
      Parcel data = this.obtainParcel();
      ParcelUtils.writeParcelable(data, request);
      Parcel reply = this.transactAndRead(data, 4);
      boolean result;
      // The reply carries the boolean as an int, and any nonzero value counts as true, so 1 or -1
      // gives true and 0 gives false.
      if (reply.readInt() != 0) {
         result = true;
      } else {
         result = false;
      }

      reply.recycle();
      return result;
   }

   @Override
   public final void loadAd(AdRequestParcel request, LoadCallback callback) {
      Parcel data = this.obtainParcel();
      // The write order of request first and callback second is the order the receiver reads them
      // in; swapping the two lines would misparse the transaction.
      ParcelUtils.writeParcelable(data, request);
      ParcelUtils.writeInterface(data, callback);
      this.transactOneWay(data, 43);
   }

   @Override
   public final void pause() {
      this.transactOneWay(this.obtainParcel(), 5);
   }

   @Override
   public final void resume() {
      this.transactOneWay(this.obtainParcel(), 6);
   }

   @Override
   public final void setAdListener(ResultCallback3 listener) {
      Parcel data = this.obtainParcel();
      ParcelUtils.writeInterface(data, listener);
      this.transactOneWay(data, 8);
   }

   @Override
   public final void setAdMetadataListener(AdRequestToken listener) {
      Parcel data = this.obtainParcel();
      ParcelUtils.writeInterface(data, listener);
      this.transactOneWay(data, 44);
   }

   @Override
   public final void setAdOptions(AdOptionsParcel options) {
      Parcel data = this.obtainParcel();
      ParcelUtils.writeParcelable(data, options);
      this.transactOneWay(data, 29);
   }

   @Override
   public final void setAdSizeParcel(AdSizeParcel size) {
      Parcel data = this.obtainParcel();
      ParcelUtils.writeParcelable(data, size);
      this.transactOneWay(data, 13);
   }

   @Override
   public final void setAppEventListener(AppEventListener listener) {
      Parcel data = this.obtainParcel();
      ParcelUtils.writeInterface(data, listener);
      this.transactOneWay(data, 7);
   }

   @Override
   public final void setFullScreenCallback(FullScreenListener listener) {
      Parcel data = this.obtainParcel();
      ParcelUtils.writeInterface(data, listener);
      this.transactOneWay(data, 42);
   }

   @Override
   public final void setFullScreenContentCallback(RemoteCallback callback) {
      Parcel data = this.obtainParcel();
      ParcelUtils.writeInterface(data, callback);
      this.transactOneWay(data, 20);
   }

   @Override
   public final void setImmersiveMode(boolean enabled) {
      Parcel data = this.obtainParcel();
      ClassLoader loader = ParcelUtils.CLASS_LOADER;
      int flag;
      // The flag travels as an int: true becomes 1 and false becomes 0, which matches the
      // nonzero-is-true reading used for replies.
      if (enabled) {
         flag = 1;
      } else {
         flag = 0;
      }

      data.writeInt(flag);
      this.transactOneWay(data, 22);
   }

   @Override
   public final void setManualImpressions(boolean enabled) {
      Parcel data = this.obtainParcel();
      ClassLoader loader = ParcelUtils.CLASS_LOADER;
      int flag;
      if (enabled) {
         flag = 1;
      } else {
         flag = 0;
      }

      data.writeInt(flag);
      this.transactOneWay(data, 34);
   }

   @Override
   public final void setPublisherCallback(AdCallback callback) {
      Parcel data = this.obtainParcel();
      ParcelUtils.writeInterface(data, callback);
      this.transactOneWay(data, 45);
   }

   @Override
   public final void setTimeout(long timeout) {
      Parcel data = this.obtainParcel();
      // The timeout is sent as a raw long, with no range check or unit conversion on this side.
      data.writeLong(timeout);
      this.transactOneWay(data, 48);
   }

   @Override
   public final void setVideoOptions(VideoOptionsRef options) {
      Parcel data = this.obtainParcel();
      ParcelUtils.writeInterface(data, options);
      this.transactOneWay(data, 40);
   }
}
