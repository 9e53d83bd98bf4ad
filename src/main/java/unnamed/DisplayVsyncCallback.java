/*
 * Tracks display timing through Choreographer vsync callbacks and stores the last frame time and
 * frame interval in fields inherited from DisplayListenerBase. register starts listening for
 * display changes and posts the first vsync callback. Each onVsync records the timing and
 * schedules a PostedAction on its handler 500 ms later. unregister stops all three sources of
 * calls and resets both timing fields to the unset marker.
 */
package unnamed;

import android.hardware.display.DisplayManager;
import android.os.Handler;
import android.view.Choreographer;

public final class DisplayVsyncCallback extends DisplayListenerBase implements Choreographer.VsyncCallback {
   public final Handler handler = AudioUtil.createHandler(null);

   public DisplayVsyncCallback(Choreographer choreographer, DisplayManager displayManager) {
      super(choreographer, displayManager, 0);
   }

   /**
    * Static helper that posts this callback's next vsync through its own choreographer.
    */
   public static void postVsync(DisplayVsyncCallback callback) {
      callback.choreographer.postVsyncCallback(callback);
   }

   @Override
   public final void register() {
      Handler listenerHandler = AudioUtil.createHandler(null);
      this.displayManager.registerDisplayListener(this, listenerHandler);
      Choreographer choreographer = this.choreographer;
      // Removing before posting leaves at most one pending vsync callback for this object, even
      // when register runs twice.
      choreographer.removeVsyncCallback(this);
      choreographer.postVsyncCallback(this);
   }

   @Override
   public final void unregister() {
      this.displayManager.unregisterDisplayListener(this);
      this.handler.removeCallbacksAndMessages((Object)null);
      this.choreographer.removeVsyncCallback(this);
      // Long.MIN_VALUE + 1 marks both fields as unset, the same marker onVsync writes when no
      // interval can be measured.
      this.frameTimeNanos = -9223372036854775807L;
      this.frameDurationNanos = -9223372036854775807L;
   }

   @Override
   public final void onDisplayChanged(int displayId) {
      // Only changes to display 0 re-arm the callback. Clearing the handler first drops the
      // delayed action posted by the last onVsync.
      if (displayId == 0) {
         this.handler.removeCallbacksAndMessages((Object)null);
         Choreographer choreographer = this.choreographer;
         choreographer.removeVsyncCallback(this);
         choreographer.postVsyncCallback(this);
      }

   }

   public final void onVsync(Choreographer.FrameData frameData) {
      this.frameTimeNanos = frameData.getFrameTimeNanos();
      Choreographer.FrameTimeline[] timelines = frameData.getFrameTimelines();
      int count = timelines.length;
      long unset = -9223372036854775807L;
      if (count >= 2) {
         // Frame interval taken from the gap between the first two expected presentation times.
         long interval = timelines[1].getExpectedPresentationTimeNanos() - timelines[0].getExpectedPresentationTimeNanos();
         // A zero gap is stored as unset rather than as a zero duration. For example, timelines at
         // 1000 and 17667 ns store 16667.
         this.frameDurationNanos = interval != 0L ? interval : unset;
      } else {
         this.frameDurationNanos = -9223372036854775807L;
      }

      // Each vsync replaces any still-pending action, so only the one from the latest frame fires,
      // 500 ms after it.
      this.handler.removeCallbacksAndMessages((Object)null);
      this.handler.postDelayed(new PostedAction(this, 28), 500L);
   }
}
