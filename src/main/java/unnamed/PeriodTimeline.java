/*
 * Wraps another timeline, passing window lookups through to it and then overriding the media item.
 */
package unnamed;

/** Sets the held media item on every window it returns. */
public final class PeriodTimeline extends ForwardingTimeline {

  public final MediaItemHolder mediaItemHolder;

  public PeriodTimeline(ClockSource periodTimeline, MediaItemHolder mediaItem) {
    super(periodTimeline);
    this.mediaItemHolder = mediaItem;
  }

  @Override
  public TimelineWindow getWindow(
      int windowIndex, TimelineWindow window, long defaultPositionProjectionUs) {
    // The delegate fills the window first. The assignment must come after this call, or the
    // delegate's item would remain.
    super.getWindow(windowIndex, window, defaultPositionProjectionUs);
    MediaItemConfig config = (window.mediaItem = mediaItemHolder).config;
    return window;
  }
}
