/*
 * Wraps the platform Spatializer for an audio context. The constructor obtains it from the
 * AudioManager, records whether immersive audio is on, and registers a state listener that runs on
 * a Handler for the calling thread's looper. Later calls ask whether spatialization is available,
 * enabled or possible for a format, and release unregisters the listener and drops pending handler
 * work. Without an AudioManager, or with a TRUE flag, every field is null or false and the three
 * query methods throw NullPointerException.
 */
package unnamed;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.Spatializer;
import android.os.Handler;
import android.os.Looper;

import java.util.Objects;

public final class SpatializerController {

    public final SpatializerStateListener stateListener;
    public final boolean immersiveAudioEnabled;
    public final Handler handler;
    public final Spatializer spatializer;

    public SpatializerController(Context context, AudioSettings audioSettings, Boolean bool) {
        AudioManager audioManager;
        if (context == null) {
            audioManager = null;
        } else {
            audioManager = AudioServiceLocator.getAudioManager(context);
        }
        // A null or false flag allows setup; Boolean.TRUE, like a missing AudioManager, leaves the
        // controller inactive.
        if (audioManager != null && (bool == null || !bool.booleanValue())) {
            Spatializer spatializer = audioManager.getSpatializer();
            this.spatializer = spatializer;
            // Any nonzero immersive level counts as enabled.
            this.immersiveAudioEnabled = spatializer.getImmersiveAudioLevel() != 0;
            SpatializerStateListener spatializerStateListener = new SpatializerStateListener(this, audioSettings);
            this.stateListener = spatializerStateListener;
            // The constructing thread must have a Looper; otherwise requireNonNull throws.
            Handler handler = new Handler(Objects.requireNonNull(Looper.myLooper()));
            this.handler = handler;
            HandlerExecutor2 handlerExecutor2 = new HandlerExecutor2(handler, 5);
            spatializer.addOnSpatializerStateChangedListener(handlerExecutor2, spatializerStateListener);
            return;
        }
        this.spatializer = null;
        this.immersiveAudioEnabled = false;
        this.handler = null;
        this.stateListener = null;
    }

    public final boolean isAvailable() {
        Spatializer spatializer = this.spatializer;
        spatializer.getClass();
        return spatializer.isAvailable();
    }

    public final boolean isEnabled() {
        Spatializer spatializer = this.spatializer;
        spatializer.getClass();
        return spatializer.isEnabled();
    }

    public final boolean canBeSpatialized(AudioAttributesHolder audioAttributesHolder, FormatInfo format) {
        String str = format.mimeType;
        int i = format.channelCount;
        // Some formats have their channel count rewritten before mapping: eac3-joc 16 becomes 12,
        // iamf with an unknown count (-1) becomes 6, and ac4 18 or 21 becomes 24.
        if (Objects.equals(str, "audio/eac3-joc")) {
            if (i == 16) {
                i = 12;
            }
        } else if (Objects.equals(str, "audio/iamf")) {
            if (i == -1) {
                i = 6;
            }
        } else if (Objects.equals(str, "audio/ac4") && (i == 18 || i == 21)) {
            i = 24;
        }
        int iB = AudioChannelMapper.toChannelMask(i);
        // A zero mask returns false without asking the platform.
        if (iB == 0) {
            return false;
        }
        // Encoding 2 is AudioFormat.ENCODING_PCM_16BIT; the sample rate is only set when it is
        // known, that is, not -1.
        AudioFormat.Builder channelMask = new AudioFormat.Builder().setEncoding(2).setChannelMask(iB);
        int i2 = format.sampleRate;
        if (i2 != -1) {
            channelMask.setSampleRate(i2);
        }
        Spatializer spatializer2 = this.spatializer;
        spatializer2.getClass();
        return spatializer2.canBeSpatialized(audioAttributesHolder.getPlatformAttributes(), channelMask.build());
    }

    public final void release() {
        Spatializer spatializer = this.spatializer;
        // All three fields are set together in the constructor, so on an inactive controller
        // release does nothing.
        if (spatializer != null) {
            SpatializerStateListener spatializerStateListener = this.stateListener;
            if (spatializerStateListener != null) {
                Handler handler = this.handler;
                if (handler != null) {
                    spatializer.removeOnSpatializerStateChangedListener(spatializerStateListener);
                    handler.removeCallbacksAndMessages(null);
                }
            }
        }
    }
}
