/*
 * Adapts a shared VideoGraphState to the VideoSink interface. Rendering calls such as start, stop,
 * renderFrames, scaling, speed and frame-drop settings are forwarded to its FrameRenderer.
 * Incoming frame times are shifted by streamOffsetUs and mapped through its PositionMapper. The
 * wrapper itself keeps the current format, the effects list, the stream offset, a late-frame
 * counter and a pending position. The graph state holds the lifecycle state, handler, output
 * surface pair and pending queue. The value -9223372036854775807 is compared against throughout as
 * the marker for an unset time.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.util.Pair;
import android.util.Range;
import android.view.Surface;

import java.util.List;
import java.util.Locale;

public final class PlaybackVideoGraphWrapper implements VideoSink {
    /**
     * Last format given to onFormatChanged; setEffects rebuilds a request from it only once it is
     * set.
     */
    public FormatInfo currentFormat;
    public final VideoGraphState graphState;
    /**
     * Counts frames released for mapping before minOutputPositionUs; it only grows, so at most two
     * frames are dropped this way.
     */
    public int lateFrameCount;
    /**
     * Starts as the empty list so setEffects can skip an unchanged effects list.
     */
    public FormatList pendingFormats;
    /**
     * Threshold read by clearPendingFrames; setAllowFrameDrop puts it back to unset.
     */
    public long pendingSetPositionUs;
    /**
     * Added to every incoming frame time and render time before it reaches the graph.
     */
    public long streamOffsetUs;

    public PlaybackVideoGraphWrapper(VideoGraphState videoGraphState, Context context) {
        this.graphState = videoGraphState;
        // The context is validated here and is not stored.
        AudioChannelMapper.validateContext(context);
        this.pendingFormats = FormatLists.EMPTY;
        this.pendingSetPositionUs = -9223372036854775807L;
    }

    @Override // unnamed.VideoSink
    public final void clearPendingFrames() {
        long j3 = this.pendingSetPositionUs;
        VideoGraphState videoGraphState = this.graphState;
        videoGraphState.getClass();
        // Pending frames are cleared only once the graph's last position has reached the
        // threshold; with the threshold unset, any recorded position, including unset, qualifies.
        if (videoGraphState.lastPositionUs >= j3) {
            ((FrameRenderer) videoGraphState.renderer).clearPendingFrames();
        }
    }

    @Override // unnamed.VideoSink
    public final void enableFrameRendering() {
    }

    @Override // unnamed.VideoSink
    public final void flushRenderer() {
        VideoGraphState videoGraphState = this.graphState;
        // With nothing queued, the renderer is flushed directly and the queue is left as it is.
        if (((PendingQueue) videoGraphState.pendingQueue).size() == 0) {
            ((FrameRenderer) videoGraphState.renderer).flushRenderer();
            return;
        }
        PendingQueue pendingQueue = new PendingQueue(1);
        if (((PendingQueue) videoGraphState.pendingQueue).size() > 0) {
            Placeholder placeholder = (Placeholder) ((PendingQueue) videoGraphState.pendingQueue).removeFirst();
            placeholder.getClass();
            throw null;
        }
        videoGraphState.pendingQueue = pendingQueue;
    }

    @Override // unnamed.VideoSink
    public final Surface getOutputSurface() {
        StreamCloser.checkState(false);
        throw null;
    }

    @Override // unnamed.VideoSink
    public final boolean hasPendingFrames() {
        return false;
    }

    @Override // unnamed.VideoSink
    public final boolean isEnded() {
        return false;
    }

    @Override // unnamed.VideoSink
    public final boolean isFormatSupported(FormatInfo formatInfo) throws WrappedException3 {
        VideoGraphState videoGraphState = this.graphState;
        int i4 = videoGraphState.state;
        // Only allowed while the graph state is 0; reset moves it to 2.
        StreamCloser.checkState(i4 == 0);
        ColorInfo colorInfo = formatInfo.colorInfo;
        // Missing or invalid color info falls back to ColorInfo.DEFAULT, as in onFormatChanged and
        // setEffects.
        ColorInfo colorInfo2 = (colorInfo == null || !colorInfo.isValid()) ? ColorInfo.DEFAULT : colorInfo;
        try {
            int i5 = colorInfo2.colorTransfer;
            boolean j3 = true;
            // Transfer 7 on API 33 (below 34) with the flag on maps straight to DEFAULT. Otherwise
            // transfers 6 and 7 depend on the flag, and 6 also needs API 33 or above. An
            // unsupported transfer on API 29 or above is logged and replaced by DEFAULT.
            if (i5 == 7 && Build.VERSION.SDK_INT < 34 && Build.VERSION.SDK_INT >= 33 && FlagUtils.isEnabled("")) {
                colorInfo2 = ColorInfo.DEFAULT;
            } else {
                if (i5 == 6) {
                    j3 = Build.VERSION.SDK_INT >= 33 ? FlagUtils.isEnabled("") : false;
                } else if (i5 == 7) {
                    j3 = FlagUtils.isEnabled("");
                }
                if (!j3 && Build.VERSION.SDK_INT >= 29) {
                    String str = AudioChannelMapper.deviceInfo;
                    Locale locale = Locale.US;
                    Logger.warn("PlaybackVidGraphWrapper", "Color transfer " + colorInfo2.colorTransfer + " is not supported. Falling back to OpenGl tone mapping.");
                    colorInfo2 = ColorInfo.DEFAULT;
                } else if (i5 == 2 || i5 == 10) {
                    colorInfo2 = ColorInfo.DEFAULT;
                }
            }
        } catch (ToneMappingException e3) {
            throw new WrappedException3(e3, formatInfo);
        }
        MapHelper mapHelper = (MapHelper) videoGraphState.handlerFactory;
        Looper myLooper = Looper.myLooper();
        myLooper.getClass();
        // The handler is built on the calling thread's Looper, so the caller's thread must have
        // one.
        videoGraphState.handler = mapHelper.createHandler(myLooper, null);
        ((PendingWork) videoGraphState.pendingWork).run();
        throw null;
    }

    @Override // unnamed.VideoSink
    public final void onFormatChanged(FormatInfo formatInfo, long j3, int i3, List list) {
        StreamCloser.checkState(false);
        // Effects and format are recorded before the request is built, so setEffects can later
        // rebuild from currentFormat.
        this.pendingFormats = FormatList.of(list);
        this.currentFormat = formatInfo;
        this.graphState.getClass();
        FormatRequest formatRequest = new FormatRequest(formatInfo);
        ColorInfo colorInfo = formatInfo.colorInfo;
        if (colorInfo == null || !colorInfo.isValid()) {
            colorInfo = ColorInfo.DEFAULT;
        }
        formatRequest.colorInfo = colorInfo;
        formatRequest.build();
        throw null;
    }

    @Override // unnamed.VideoSink
    public final void onStreamEnded() {
        VideoGraphState videoGraphState = this.graphState;
        videoGraphState.getClass();
        Size.NONE.getClass();
        // Clearing the pair means the next setOutputSurface applies even with the same surface and
        // size.
        videoGraphState.outputPair = null;
    }

    @Override // unnamed.VideoSink
    public final boolean queueFrame(long j3, FrameQueueItem frameQueueItem) {
        StreamCloser.checkState(false);
        // The shifted time is mapped linearly as (input - baseInputUs) * scale + baseOutputUs;
        // e.g. base input 1000, base output 0, scale 0.5 and input 3000 give 1000. An unset base
        // input leaves the mapped time unset, which skips the lateness check.
        long j4 = j3 + this.streamOffsetUs;
        VideoGraphState videoGraphState = this.graphState;
        PositionMapper positionMapper = (PositionMapper) videoGraphState.positionMapper;
        long baseInputUs = positionMapper.baseInputUs;
        long mapTime;
        if (baseInputUs == -9223372036854775807L) {
            mapTime = -9223372036854775807L;
        } else {
            double baseOutputUs = positionMapper.baseOutputUs;
            mapTime = (long) ((j4 - baseInputUs) * positionMapper.scale + baseOutputUs);
        }
        if (mapTime != -9223372036854775807L) {
            long minOutputPositionUs = videoGraphState.minOutputPositionUs;
            // A frame mapped before minOutputPositionUs is released and true is returned, but only
            // for the first two such frames; later ones go on like any other.
            if (minOutputPositionUs != -9223372036854775807L && mapTime < minOutputPositionUs) {
                int count = this.lateFrameCount;
                if (count < 2) {
                    this.lateFrameCount = count + 1;
                    frameQueueItem.release();
                    return true;
                }
            }
        }
        int i3 = videoGraphState.droppedFrameLimit;
        if (i3 != -1 && i3 == 0) {
            throw null;
        }
        return false;
    }

    @Override // unnamed.VideoSink
    public final void reset() {
        VideoGraphState videoGraphState = this.graphState;
        // State 2 is what this method sets, so repeated calls return early; otherwise queued
        // handler callbacks are removed and the output pair is cleared first.
        if (videoGraphState.state == 2) {
            return;
        }
        OutputHandler outputHandler = (OutputHandler) videoGraphState.handler;
        if (outputHandler != null) {
            outputHandler.handler.removeCallbacksAndMessages(null);
        }
        videoGraphState.outputPair = null;
        videoGraphState.state = 2;
    }

    @Override // unnamed.VideoSink
    public final void renderFrames(long j3, long j4) throws WrappedException3 {
        ((FrameRenderer) this.graphState.renderer).renderFrames(j3 + this.streamOffsetUs, j4);
    }

    @Override // unnamed.VideoSink
    public final void setAllowFrameDrop(boolean z3) {
        // The pending position is cleared even when the graph is not in state 1, which otherwise
        // makes the call do nothing more.
        this.pendingSetPositionUs = -9223372036854775807L;
        VideoGraphState videoGraphState = this.graphState;
        if (videoGraphState.state != 1) {
            return;
        }
        // flushCount is bumped before the renderer and queue are touched; the loop drops all but
        // the newest queued entry.
        videoGraphState.flushCount++;
        ((FrameRenderer) videoGraphState.renderer).setAllowFrameDrop(z3);
        while (((PendingQueue) videoGraphState.pendingQueue).size() > 1) {
            ((PendingQueue) videoGraphState.pendingQueue).removeFirst();
        }
        if (((PendingQueue) videoGraphState.pendingQueue).size() == 1) {
            Placeholder placeholder = (Placeholder) ((PendingQueue) videoGraphState.pendingQueue).removeFirst();
            placeholder.getClass();
            throw null;
        }
        // The last position goes back to unset and a GraphTask is posted to the graph's handler,
        // which must already exist.
        videoGraphState.lastPositionUs = -9223372036854775807L;
        OutputHandler outputHandler = (OutputHandler) videoGraphState.handler;
        outputHandler.getClass();
        outputHandler.post(new GraphTask(videoGraphState, 4));
    }

    @Override // unnamed.VideoSink
    public final void setEffects(List list) {
        // An equal effects list returns early; otherwise a request is rebuilt only if a format has
        // already arrived.
        if (this.pendingFormats.equals(list)) {
            return;
        }
        this.pendingFormats = FormatList.of(list);
        FormatInfo formatInfo = this.currentFormat;
        if (formatInfo != null) {
            FormatRequest formatRequest = new FormatRequest(formatInfo);
            ColorInfo colorInfo = formatInfo.colorInfo;
            if (colorInfo == null || !colorInfo.isValid()) {
                colorInfo = ColorInfo.DEFAULT;
            }
            formatRequest.colorInfo = colorInfo;
            formatRequest.build();
            throw null;
        }
    }

    @Override // unnamed.VideoSink
    public final void setFrameListener(FrameListener frameListener) {
        ((FrameRenderer) this.graphState.renderer).listener = frameListener;
    }

    @Override // unnamed.VideoSink
    public final void setOutputSurface(Surface surface, Size size) {
        VideoGraphState videoGraphState = this.graphState;
        Pair pair = videoGraphState.outputPair;
        // The same surface and size as the stored pair changes nothing; any difference, or no
        // stored pair, replaces it.
        if (pair != null && ((Surface) pair.first).equals(surface) && ((Size) videoGraphState.outputPair.second).equals(size)) {
            return;
        }
        videoGraphState.outputPair = Pair.create(surface, size);
        size.getClass();
    }

    @Override // unnamed.VideoSink
    public final void setPlaybackSpeed(float f4) {
        VideoGraphState videoGraphState = this.graphState;
        PositionMapper positionMapper = (PositionMapper) videoGraphState.positionMapper;
        positionMapper.getClass();
        // Speed must be positive; the mapper's range becomes 0 to 1/speed, e.g. 2x speed gives 0
        // to 0.5, before the mapper refreshes and the renderer gets the same speed.
        StreamCloser.checkArgument(f4 > 0.0f);
        positionMapper.range = new Range(Double.valueOf(0.0d), Double.valueOf(1.0d / f4));
        positionMapper.refresh();
        ((FrameRenderer) videoGraphState.renderer).setPlaybackSpeed(f4);
    }

    @Override // unnamed.VideoSink
    public final void setRenderingPaused(boolean z3) {
        VideoGraphState videoGraphState = this.graphState;
        // Pause, start and stop reach the renderer only while the graph is enabled, and are
        // otherwise dropped.
        if (videoGraphState.enabled) {
            ((FrameRenderer) videoGraphState.renderer).setRenderingPaused(z3);
        }
    }

    @Override // unnamed.VideoSink
    public final void setScalingMode(int i3) {
        ((FrameRenderer) this.graphState.renderer).setScalingMode(i3);
    }

    @Override // unnamed.VideoSink
    public final void setStreamOffset(long j3) {
        // Only stored here; queueFrame and renderFrames apply it.
        this.streamOffsetUs = j3;
    }

    @Override // unnamed.VideoSink
    public final void setVideoSink(ListenerHolder listenerHolder) {
    }

    @Override // unnamed.VideoSink
    public final void start() {
        VideoGraphState videoGraphState = this.graphState;
        if (videoGraphState.enabled) {
            ((FrameRenderer) videoGraphState.renderer).start();
        }
    }

    @Override // unnamed.VideoSink
    public final void stop() {
        VideoGraphState videoGraphState = this.graphState;
        if (videoGraphState.enabled) {
            ((FrameRenderer) videoGraphState.renderer).stop();
        }
    }

    @Override // unnamed.VideoSink
    public final boolean tryEnableOutput(boolean z3) {
        // The clock is always asked with false, whatever the argument.
        return ((FrameRenderer) this.graphState.renderer).clock.enable(false);
    }
}
