package unnamed;

import android.os.Build;
import android.window.BackEvent;

public final class BackGestureEvent {
    /** X position of the touch. */
    public final float touchX;
    /** Y position of the touch. */
    public final float touchY;
    /** Progress of the back gesture. */
    public final float progress;
    /** Indicates which edge the gesture is starting from on the screen. */
    public final int swipeEdge;
    /**
     * Timestamp in milliseconds of the back gesture frame on API 36 or later, 0 on older versions.
     */
    public final long frameTimeMillis;

    public BackGestureEvent(BackEvent backEvent) {
        backEvent.getClass();
        final float touchX = backEvent.getTouchX();
        final float touchY = backEvent.getTouchY();
        final float progress = backEvent.getProgress();
        final int swipeEdge = backEvent.getSwipeEdge();
        final long frameTime;
        if (Build.VERSION.SDK_INT >= 36) { //Baklava
            frameTime = backEvent.getFrameTimeMillis();
        } else {
            frameTime = 0;
        }
        this.touchX = touchX;
        this.touchY = touchY;
        this.progress = progress;
        this.swipeEdge = swipeEdge;
        this.frameTimeMillis = frameTime;
    }

    @Override
    public String toString() {
        return "BackEventCompat(" + "touchX=" + touchX + ", touchY=" + touchY + ", progress=" + progress + ", swipeEdge=" + swipeEdge + ", frameTimeMillis=" + frameTimeMillis + ")";
    }
}
