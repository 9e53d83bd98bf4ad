/*
 * A message sent once to a playback component's handler, carrying a type and payload. markHandled
 * wakes any threads waiting on this object.
 */
package unnamed;

import android.os.Looper;

// manages media message delivery

public final class PlayerMessage {
    public final MessageSender sender;
    public final PlaybackInternals target;
    public final Looper looper;
    public int type;
    public Object payload;
    public boolean delivered;

    public PlayerMessage(final PlaybackInternals forwardingPlayer, final MessageSender sender, final Looper looper) {
        super();
        this.target = forwardingPlayer;
        this.sender = sender;
        this.looper = looper;
    }

    public final void send() {
        // delivered ^ true equals !delivered, so a second send fails this check.
        StreamCloser.checkState(this.delivered ^ true);
        this.delivered = true;
        final PlaybackInternals player = this.target;
        // After release, or once the playback thread has died, the message is not posted; marking
        // it handled still wakes waiters so they do not block forever.
        if (player.released || !player.playbackThread.getThread().isAlive()) {
            PlayerLog.warn("ExoPlayerImplInternal", "Ignoring messages sent after release.");
            this.markHandled(false);
        } else {
            // Posts message code 14 with this object as payload to the playback handler.
            player.handler.obtainMessage(14, this).sendToTarget();
        }
    }

    public final synchronized void markHandled(final boolean flag) {
        // Requires this object's monitor, which the synchronized modifier provides.
        notifyAll();
    }
}
