/*
 * Carries a message for a player renderer and posts it once to the internal player's handler as
 * message 14, with itself as the payload. If the playback looper's thread is no longer alive, it
 * logs a warning and wakes any threads waiting on this object instead.
 */
package unnamed;

import android.os.Looper;

public final class PlayerMessageSender {

  public final PlayerRenderer target;
  public final Looper         looper;
  public final InternalPlayer  internalPlayer;

  public int                  windowIndex;
  public Object               payload;
  public boolean              sent;

  public PlayerMessageSender(InternalPlayer internalPlayer, PlayerRenderer target, MediaTimeline timeline, int defaultWindowIndex,
      Looper looper) {
    this.internalPlayer = internalPlayer;
    this.target = target;
    this.looper = looper;
    this.windowIndex = defaultWindowIndex;
  }

  public final synchronized void notifyWaiters(boolean notify) {
    this.notifyAll();
  }

  public final void send() {
    // sent is set before posting, so a second call to send fails this state check.
    Checks.checkState(!this.sent);
    this.sent = true;
    if (!this.internalPlayer.playbackLooper.getThread().isAlive()) {
      Log2.warn("ExoPlayerImplInternal", "Ignoring messages sent after release.");
      this.notifyWaiters(false);
    } else
      this.internalPlayer.handler.obtainMessage(14, this).sendToTarget();
  }

}
