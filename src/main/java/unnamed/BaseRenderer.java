/*
 * Base for a track renderer that reads samples from a stream source and shifts their timestamps by
 * a stream offset. A caller enables it with a position. Then start supplies the formats, stream,
 * offset and event dispatcher and calls onStreamChanged. After that, readSource pulls data and
 * updates lastReadPosUs, where Long.MIN_VALUE marks a stream read to its end. Subclasses supply
 * the lifecycle hooks, rendering and format support, and createRendererException builds errors
 * that carry this renderer's name, index and format support level.
 */
package unnamed;

public abstract class BaseRenderer implements EventConsumer
{

    public PlaybackTimeline timeline;
    public int index;

    public PlaybackEventDispatcher eventDispatcher;
    public TrackFormat[] formats;
    public final int trackType;
    public final SourceHolder3 formatHolder;
    public SampleStreamSource sampleStream;
    /**
     * Position given to the most recent enable call.
     */
    public long lastResetPos;
    public boolean streamEnded;
    public long offsetUs;
    public DecoderHandle decoder;
    public SampleQueueHandle sampleQueue;
    /**
     * Guards drmSession; clearDrmSession takes this lock before clearing it.
     */
    public final Object lock = new Object();
    public DrmSessionHandle drmSession;
    /**
     * Highest offset-adjusted sample time read so far; Long.MIN_VALUE means the end-of-stream
     * buffer was read, and it is also the value set by the constructor.
     */
    public long lastReadPosUs;
    /**
     * True only while createRendererException is querying supportsFormat, so a nested call skips
     * the query instead of recursing.
     */
    public boolean isFlushing;
    public LogSessionHolder stream;
    public int state;


    public BaseRenderer(int i)
    {
        this.trackType = i;
        this.formatHolder = new SourceHolder3(19);
        this.lastReadPosUs = Long.MIN_VALUE;
        this.timeline = PlaybackTimeline.EMPTY;
    }

    public abstract void onEnabled(long positionUs, boolean joining, boolean mustEnable);

    public abstract void onDisabled();

    public final void enable(long positionUs, boolean joining, boolean mustEnable)
    {
        streamEnded = false;
        lastResetPos = positionUs;
        lastReadPosUs = positionUs;

        // When the caller does not force it, a non-zero result from skipping the stream to the
        // position minus offsetUs makes mustEnable true; for example, position 9000 with offset
        // 5000 skips to 4000. The getClass call throws NullPointerException if no stream is set.
        if (!mustEnable)
        {
            SampleStreamSource stream = this.sampleStream;
            stream.getClass();
            mustEnable = stream.skipData(positionUs - offsetUs) != 0;
        }
        onEnabled(positionUs, joining, mustEnable);
    }

    public void onReset()
    {
    }

    public PlaybackClock getMediaClock()
    {
        return null;
    }

    public abstract void setPlaybackSpeed(float speed, float targetPlaybackSpeed);

    public abstract void onStarted();

    public abstract void onStopped();

    public abstract void onReleased();

    public final void start(TrackFormat[] formats, SampleStreamSource stream, long positionUs, long offsetUs, PlaybackEventDispatcher eventDispatcher)
    {
        // Refuses to start once the stream has been marked ended.
        StateChecks.checkState(!this.streamEnded);
        this.sampleStream = stream;
        this.eventDispatcher = eventDispatcher;
        // A read position left from an earlier stream is kept; only the end marker Long.MIN_VALUE
        // is replaced by the start position.
        if (this.lastReadPosUs == Long.MIN_VALUE)
        {
            this.lastReadPosUs = positionUs;
        }
        this.formats = formats;
        this.offsetUs = offsetUs;
        onStreamChanged(formats, positionUs, offsetUs, eventDispatcher);
    }

    public boolean supportsOffset(long offsetUs)
    {
        return false;
    }

    public abstract void onStreamChanged(TrackFormat[] formats, long positionUs, long offsetUs, PlaybackEventDispatcher eventDispatcher);

    public final int readSource(SourceHolder3 holder, SampleInputBuffer buffer, int readFlags)
    {
        SampleStreamSource stream = this.sampleStream;
        stream.getClass();
        int result = stream.readData(holder, buffer, readFlags);
        // For result -4, a buffer with flag 4 resets the read position to the end marker and
        // reports -3 unless streamEnded is set. Any other buffer gets offsetUs added, so time 1000
        // with offset 5000 becomes 6000, and lastReadPosUs rises to that value if it is higher.
        if (result == -4)
        {
            if (buffer.hasFlag(4))
            {
                this.lastReadPosUs = Long.MIN_VALUE;
                return this.streamEnded ? -4 : -3;
            }
            long adjustedTimeUs = buffer.timeUs + this.offsetUs;
            buffer.timeUs = adjustedTimeUs;
            this.lastReadPosUs = Math.max(this.lastReadPosUs, adjustedTimeUs);
        }
        else if (result == -5)
        {
            // For result -5, a format whose subsampleOffsetUs is not Long.MAX_VALUE is rebuilt
            // with offsetUs added and replaces holder.value; Long.MAX_VALUE leaves the format
            // untouched.
            TrackFormat format = (TrackFormat)holder.value;
            format.getClass();
            long subsampleOffsetUs = format.subsampleOffsetUs;
            if (subsampleOffsetUs != Long.MAX_VALUE)
            {
                TrackFormatBuilder builder = new TrackFormatBuilder(format);
                builder.subsampleOffsetUs = subsampleOffsetUs + this.offsetUs;
                holder.value = new TrackFormat(builder);
                return -5;
            }
        }
        return result;
    }

    public abstract boolean isReady();

    public abstract boolean isEnded();

    public final void assertInitialized()
    {
        // Throws NullPointerException when decoder has not been set.
        decoder.getClass();
    }

    public abstract void onDisabledInternal();

    public final boolean hasReadStreamToEnd()
    {
        // Also true before the first enable, since the constructor starts the position at
        // Long.MIN_VALUE.
        return this.lastReadPosUs == Long.MIN_VALUE;
    }

    public final void clearDrmSession()
    {
        synchronized (lock)
        {
            drmSession = null;
        }
    }

    public abstract String getName();

    public abstract void render(long positionUs, long elapsedRealtimeUs);

    public abstract int supportsFormat(TrackFormat format);

    public abstract void onConfigured(boolean joining, boolean mayRenderStart);

    public final RendererPlaybackException createRendererException(Exception exception, TrackFormat format, boolean isRecoverable, int errorCode)
    {
        // The default level 4 is kept when there is no format or a query is already running;
        // otherwise only the low three bits of supportsFormat are kept, so 13 becomes 5.
        int formatSupport = 4;
        if (format != null && !this.isFlushing)
        {
            this.isFlushing = true;
            try
            {
                formatSupport = supportsFormat(format) & 7;
            }
            catch (Exception e)
            {
                // A renderer error while querying support keeps the default value.
                if (!(e instanceof RendererPlaybackException))
                {
                    throw e;
                }
            }
            finally
            {
                this.isFlushing = false;
            }
        }
        String name = getName();
        int rendererIndex = this.index;
        PlaybackEventDispatcher dispatcher = this.eventDispatcher;
        return new RendererPlaybackException(1, exception, errorCode, name, rendererIndex, format, formatSupport, dispatcher, isRecoverable);
    }
}
