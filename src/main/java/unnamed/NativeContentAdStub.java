/*
 * Answers binder calls for a native content ad by switching on the transaction code in onTransact.
 * Codes 2 to 17 do one of three things: read an asset from the held NativeAdAssets, forward an
 * incoming Bundle or a destroy call to the held NativeAdListener, or return the stored content id.
 * Each handled code writes the no-exception header before any payload. An unknown code returns
 * false and writes nothing.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.Parcel;

import java.util.List;

public final class NativeContentAdStub extends BinderStub implements IInterface
{
    public final String contentId;

    public final NativeAdListener listener;

    public final NativeAdAssets contentAd;

    public NativeContentAdStub(String contentId, NativeAdListener listener, NativeAdAssets contentAd)
    {
        // The descriptor string is handed to the superclass together with the binder plumbing; the
        // fields set below are fixed for the stub's life.
        super("com.google.android.gms.ads.internal.formats.client.INativeContentAd");

        this.contentId = contentId;

        this.listener = listener;

        this.contentAd = contentAd;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply)
    {
        switch (code) {
        case 2: {
            NativeAdListener listener = this.listener;

            // The listener is wrapped in a BinderObjectWrapper so that it can cross the binder as
            // an interface object rather than as data.
            BinderObjectWrapper iObjectWrapper = new BinderObjectWrapper(listener);

            // Every reply puts the no-exception header ahead of its value, so the caller reads the
            // status first and then the payload.
            reply.writeNoException();

            ParcelUtils.writeInterface(reply, iObjectWrapper);

            break;
        }
        case 3: {
            NativeAdAssets assets = this.contentAd;

            String advertiser = assets.getAdvertiser();

            reply.writeNoException();

            reply.writeString(advertiser);

            break;
        }
        case 4: {
            NativeAdAssets assets = this.contentAd;

            List images = assets.getImages();

            reply.writeNoException();

            reply.writeList(images);

            break;
        }
        case 5: {
            NativeAdAssets assets = this.contentAd;

            String body = assets.getBody();

            reply.writeNoException();

            reply.writeString(body);

            break;
        }
        case 6: {
            NativeAdAssets assets = this.contentAd;

            NativeImage logoImage;
            // The logo is read directly from the field, under the assets object's own lock, so
            // this read is ordered with any writer that locks the same object.
            synchronized (assets) {
                logoImage = assets.logo;
            }

            reply.writeNoException();

            ParcelUtils.writeInterface(reply, logoImage);

            break;
        }
        case 7: {
            NativeAdAssets assets = this.contentAd;

            String cta = assets.getCallToAction();

            reply.writeNoException();

            reply.writeString(cta);

            break;
        }
        case 8: {
            NativeAdAssets assets = this.contentAd;

            String headline = assets.getHeadline();

            reply.writeNoException();

            reply.writeString(headline);

            break;
        }
        case 9: {
            NativeAdAssets assets = this.contentAd;

            Bundle extras = assets.getExtras();

            reply.writeNoException();

            ParcelUtils.writeParcelable(reply, extras);

            break;
        }
        case 10: {
            NativeAdListener listener = this.listener;

            listener.onDestroy();

            reply.writeNoException();

            break;
        }
        case 11: {
            NativeAdAssets assets = this.contentAd;

            VideoController videoController = assets.getVideoController();

            reply.writeNoException();

            ParcelUtils.writeInterface(reply, videoController);

            break;
        }
        case 12: {
            // Only a Bundle is expected in the request; checkFullyRead runs before the listener is
            // called, so the Bundle never reaches the listener if checkFullyRead rejects extra
            // data.
            Bundle data3 = (Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR);

            ParcelUtils.checkFullyRead(data);

            NativeAdListener listener = this.listener;

            listener.performClick(data3);

            reply.writeNoException();

            break;
        }
        case 13: {
            Bundle data2 = (Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR);

            ParcelUtils.checkFullyRead(data);

            NativeAdListener listener = this.listener;

            boolean recorded = listener.recordImpression(data2);

            reply.writeNoException();

            // The boolean result goes over the wire as an int: a recorded impression writes 1 and
            // an unrecorded one writes 0.
            reply.writeInt(recorded ? 1 : 0);

            break;
        }
        case 14: {
            Bundle data1 = (Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR);

            ParcelUtils.checkFullyRead(data);

            NativeAdListener listener = this.listener;

            listener.reportTouchEvent(data1);

            reply.writeNoException();

            break;
        }
        case 15: {
            NativeAdAssets assets = this.contentAd;

            MediaContent mediaContent = assets.getMediaContent();

            reply.writeNoException();

            ParcelUtils.writeInterface(reply, mediaContent);

            break;
        }
        case 16: {
            NativeAdAssets assets = this.contentAd;

            AdRequestToken adRequestToken = assets.getAdRequestToken();

            reply.writeNoException();

            ParcelUtils.writeInterface(reply, adRequestToken);

            break;
        }
        case 17: {
            String contentId = this.contentId;

            reply.writeNoException();

            reply.writeString(contentId);

            break;
        }
        // Returning false reports that the code is unhandled; the reply parcel is left untouched.
        default:
            return false;
        }

        // Reached by every handled code after its reply has been written.
        return true;
    }
}
