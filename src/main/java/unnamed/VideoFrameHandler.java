/*
 * Receives frame-rendered notifications from a codec and updates the video renderer's state for
 * each rendered frame. handleMessage rebuilds a 64-bit frame time from two message ints and passes
 * it to renderFrame. renderFrame ignores stale handlers and a missing codec, and it flags end of
 * stream on Long.MAX_VALUE. For any other frame it reports a size change, counts the buffer,
 * records the release time and first frame, and finishes the output buffer.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.Surface;

public final class VideoFrameHandler
    implements android.os.Handler.Callback
{

    public VideoFrameHandler(VideoRenderer videorenderer, CodecAdapter codecAdapter)
    {
        renderer = videorenderer;
        // The handler is created with this object as its callback, and that same handler is given
        // to the codec along with this listener.
        handler = AudioUtil.createHandler(this);
        codecAdapter.setOnFrameRenderedListener(this, handler);
    }

    public final void renderFrame(long frameTime)
    {
        VideoRenderer videorenderer = renderer;
        ResponseHandler responsehandler = videorenderer.eventDispatcher;
        // Late notifications are dropped: only the handler the renderer currently holds may update
        // it, and only while its codec is live.
        if (this != videorenderer.frameHandler || videorenderer.codec == null)
        {
            return;
        }
        // Long.MAX_VALUE is a marker rather than a time, and it only sets pendingEndOfStream.
        if (frameTime == 0x7fffffffffffffffL)
        {
            videorenderer.pendingEndOfStream = true;
            return;
        }
        try
        {
            videorenderer.updateOutputFormat(frameTime);
            VideoSize videosize = videorenderer.decodedVideoSize;
            // The size is posted only when it is known and differs from the last one reported, so
            // a run of frames at one size posts once.
            if (!videosize.equals(VideoSize.UNKNOWN) && !videosize.equals(videorenderer.reportedVideoSize))
            {
                videorenderer.reportedVideoSize = videosize;
                responsehandler.postCallback(videosize);
            }
            videorenderer.counters.renderedBuffers++;
            FrameStats framestats = videorenderer.frameStats;
            // firstFrame is true only on the call that first moves the state to 3.
            boolean firstFrame = framestats.firstFrameState != 3;
            framestats.firstFrameState = 3;
            ((DefaultClock)framestats.clock).getClass();
            // Elapsed realtime is read in milliseconds and stored in microseconds.
            framestats.lastReleaseRealtimeUs = AudioUtil.msToUs(SystemClock.elapsedRealtime());
            if (firstFrame)
            {
                Surface surface = videorenderer.displaySurface;
                if (surface != null)
                {
                    Handler callbackHandler = (Handler)responsehandler.handler;
                    if (callbackHandler != null)
                    {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        callbackHandler.post(new FirstFrameTask(responsehandler, surface, elapsedRealtime));
                    }
                    videorenderer.renderedFirstFrame = true;
                }
            }
            videorenderer.onProcessedOutputBuffer(frameTime);
        }
        catch (RenderException renderexception)
        {
            videorenderer.pendingException = renderexception;
        }
    }

    // The frame time arrives split into a high and a low int.
    @Override
    public final boolean handleMessage(Message message)
    {
        if (message.what != 0)
        {
            return false;
        } else
        {
            int high = message.arg1;
            int low = message.arg2;
            long lowBits = low;
            String deviceInfo = AudioUtil.deviceInfo;
            lowBits = 0xffffffffL & lowBits;
            // Each half is masked to 32 unsigned bits first. For example, high 1 and low -1 give
            // 0x1FFFFFFFF; without the mask, sign extension of low would set every upper bit.
            renderFrame(((long)high & 0xffffffffL) << 32 | lowBits);
            return true;
        }
    }

    public final VideoRenderer renderer;
    public final Handler handler;
}
