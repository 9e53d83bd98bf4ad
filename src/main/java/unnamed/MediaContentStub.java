/*
 * Binder stub that answers remote media content calls for a MediaContentImpl: dispatchTransaction
 * decodes each code and writes the reply parcel. Code 2 returns an aspect ratio from the first
 * source that gives a nonzero value. Codes 3 and 4 store and return the main image wrapper. Codes
 * 5 to 8 and 10 report player and video values, and 9 installs a content change listener on the
 * video controller. Unknown codes return false and write nothing.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class MediaContentStub extends BinderStub implements MediaContentInterface {
    public final MediaContentImpl delegate;
    /**
     * Set by transaction 3; getMainImage prefers it over the delegate's image info.
     */
    public AdRequestToken mainImageWrapper;

    public MediaContentStub(MediaContentImpl delegate) {
        super("com.google.android.gms.ads.internal.formats.client.IMediaContent");
        this.delegate = delegate;
    }

    // Width-to-height ratio of the wrapped drawable, or 0 when it is unknown.
    public static float drawableAspectRatio(AdRequestToken token) {
        if (token != null) {
            Drawable drawable = (Drawable) ObjectWrappers.unwrap(token);
            // -1 marks an unknown intrinsic size; e.g. 1920 by 1080 gives about 1.78.
            if (drawable != null && drawable.getIntrinsicWidth() != -1 && drawable.getIntrinsicHeight() != -1) {
                return (float) drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();
            }
        }
        return 0.0F;
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        float value = 0.0F;
        MediaContentImpl delegate = this.delegate;
        switch (code) {
            case 2: {
                // A ratio of 0 means unknown, so each later source is tried only when the earlier
                // ones gave nothing.
                if (delegate.getMediaAspectRatio() != 0.0f) {
                    value = delegate.getMediaAspectRatio();
                } else if (delegate.getVideoController() != null) {
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        // The controller's getPitch value is returned as the ratio; a
                        // RemoteException is logged and leaves 0.
                        value = delegate.getVideoController().getPitch();
                    } catch (RemoteException e) {
                        Logger2.logErrorException("Remote exception getting video controller aspect ratio.", e);
                    }
                } else {
                    AdRequestToken token = this.mainImageWrapper;
                    if (token != null) {
                        value = drawableAspectRatio(token);
                    } else {
                        BooleanFlagKey flagKey = FlagKeys.MEDIA_VIEW_ASPECT_RATIO;
                        VideoDimensions metrics;
                        int width;
                        int height;
                        // Requires the flag on, a video view with dimensions, width at least 0 and
                        // height above 0, so the division never divides by zero; e.g. 640 by 480
                        // gives about 1.33.
                        if ((Boolean) FlagsRegistry.instance.flags.get(flagKey) && delegate.getVideoView() != null
                                && (metrics = delegate.getVideoView().getVideoDimensions()) != null
                                && (width = metrics.width) >= 0 && (height = metrics.height) > 0) {
                            value = (float) width / height;
                        } else {
                            NativeImageInfo imageInfo = delegate.getMainImageInfo();
                            if (imageInfo != null) {
                                // Uses the image info's size when both sides are known; a result
                                // of 0, from an unknown size or a width of 0, falls back to its
                                // drawable.
                                if (imageInfo.getWidth() != -1 && imageInfo.getHeight() != -1) {
                                    value = (float) imageInfo.getWidth() / imageInfo.getHeight();
                                } else {
                                    value = 0.0f;
                                }
                                if (value == 0.0f) {
                                    value = drawableAspectRatio(imageInfo.getDrawable());
                                }
                            }
                        }
                    }
                }
                reply.writeNoException();
                reply.writeFloat(value);
                return true;
            }
            case 3: {
                // Stores the token built from the incoming binder, replacing any earlier main
                // image.
                AdRequestToken token = ObjectWrappers.asInterface(data.readStrongBinder());
                ParcelUtils.finishRead(data);
                this.mainImageWrapper = token;
                reply.writeNoException();
                return true;
            }
            case 4: {
                AdRequestToken token = getMainImage();
                reply.writeNoException();
                ParcelUtils.writeStrongInterface(reply, token);
                return true;
            }
            // Volume and speed reply 0 when there is no video controller.
            case 5:
                if (delegate.getVideoController() != null) {
                    value = delegate.getVideoController().getVolume();
                }
                reply.writeNoException();
                reply.writeFloat(value);
                return true;
            case 6:
                if (delegate.getVideoController() != null) {
                    value = delegate.getVideoController().getSpeed();
                }
                reply.writeNoException();
                reply.writeFloat(value);
                return true;
            case 7: {
                PlayerRemote player = delegate.getVideoController();
                reply.writeNoException();
                ParcelUtils.writeStrongInterface(reply, player);
                return true;
            }
            case 8: {
                // Booleans cross the binder as ints, 1 for true and 0 for false.
                boolean hasPlayer = delegate.getVideoController() != null;
                reply.writeNoException();
                ClassLoader loader = ParcelUtils.classLoader;
                reply.writeInt(hasPlayer ? 1 : 0);
                return true;
            }
            case 9: {
                IBinder binder = data.readStrongBinder();
                MediaContentChangedListener listener = null;
                if (binder != null) {
                    // A listener object in this process is used directly, a remote binder is
                    // wrapped in a new MediaContentChangedListener, and a null binder passes null
                    // on.
                    String descriptor = "com.google.android.gms.ads.internal.formats.client.IOnMediaContentChangedListener";
                    IInterface iInterface = binder.queryLocalInterface(descriptor);
                    if (iInterface instanceof MediaContentChangedListener) {
                        listener = (MediaContentChangedListener) iInterface;
                    } else {
                        listener = new MediaContentChangedListener(binder, descriptor, 7);
                    }
                }
                ParcelUtils.finishRead(data);
                setMediaContentListener(listener);
                reply.writeNoException();
                return true;
            }
            case 10: {
                boolean hasVideo;
                // Reads the delegate's video field while holding the delegate's monitor.
                synchronized (delegate) {
                    hasVideo = delegate.video != null;
                }
                reply.writeNoException();
                ClassLoader loader = ParcelUtils.classLoader;
                reply.writeInt(hasVideo ? 1 : 0);
                return true;
            }
            default:
                return false;
        }
    }

    public final void setMediaContentListener(MediaContentChangedListener listener) {
        MediaContentImpl delegate = this.delegate;
        // Only a VideoControllerImpl can take the listener; with any other controller or none, the
        // call changes nothing.
        if (delegate.getVideoController() instanceof VideoControllerImpl) {
            VideoControllerImpl content = (VideoControllerImpl) delegate.getVideoController();
            synchronized (content.lock) {
                content.mediaContentChangedListener = listener;
            }
        }
    }

    @Override
    public final AdRequestToken getMainImage() {
        AdRequestToken wrapper = this.mainImageWrapper;
        // A wrapper set through transaction 3 comes first; otherwise the delegate's image drawable
        // is returned, or null when there is no image info.
        if (wrapper != null) return wrapper;

        NativeImageInfo imageInfo = this.delegate.getMainImageInfo();
        if (imageInfo != null) {
            return imageInfo.getDrawable();
        }
        return null;
    }
}
