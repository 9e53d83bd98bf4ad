/*
 * Declares what a video frame consumer must offer: queuing frames with timestamps, rendering them,
 * output surface and scaling control, format and stream-offset changes, playback speed, effects,
 * and lifecycle calls such as start, stop, reset and flush.
 */
package unnamed;

import android.view.Surface;

import java.util.List;

public interface VideoSink {
    void clearPendingFrames();

    void enableFrameRendering();

    void flushRenderer();

    Surface getOutputSurface();

    boolean hasPendingFrames();

    boolean isEnded();

    boolean isFormatSupported(AudioFormat audioFormat);

    void onFormatChanged(AudioFormat audioFormat, long j, int i, List list);

    void onStreamEnded();

    boolean queueFrame(long j, FrameData frameData);

    /**
     * May throw WrappedException3, so whatever drives rendering has to handle it.
     */
    void renderFrames(long j, long j2) throws WrappedException3;

    void reset();

    void setAllowFrameDrop(boolean z);

    void setEffects(List list);

    void setFrameListener(FrameListener frameListener);

    void setOutputSurface(Surface surface, Size size);

    void setPlaybackSpeed(float f);

    void setRenderingPaused(boolean z);

    void setScalingMode(int i);

    void setStreamOffset(long j);

    void setVideoSink(StateInitializer stateInitializer);

    void start();

    void stop();

    boolean tryEnableOutput(boolean z);
}
