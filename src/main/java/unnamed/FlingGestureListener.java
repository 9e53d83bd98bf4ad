/*
 * Turns a fling into a swipe callback. It picks the stronger velocity axis and its sign, codes
 * them as 1, 2, 8 or 4, estimates a duration in milliseconds, and calls onSwipe only when that
 * code equals the listener's getDirection. Every other gesture callback does nothing, and every
 * callback returns false, so no event is reported as consumed.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class FlingGestureListener implements GestureDetector.OnGestureListener {

    public final SwipeListener callback;
    public final SwipeState swipeState;
    public FlingGestureListener(SwipeListener callback, SwipeState swipeState) {
        this.callback = callback;
        this.swipeState = swipeState;
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent motionEvent) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        synchronized (this) {
        }
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent motionEvent, MotionEvent event, float v, float v1) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {

    }

    @Override
    public synchronized boolean onFling(MotionEvent motionEvent1, MotionEvent motionEvent2, float velocityX, float velocityY) {
        SwipeListener listener = this.callback;
        if(listener != null) {
            float absVelocityX = Math.abs(velocityX);
            float absVelocityY = Math.abs(velocityY);
            int direction = -1;
            int durationMs;
            // The X axis must be strictly stronger; equal speeds on both axes take the Y branch.
            if(absVelocityX > absVelocityY) {
                if(velocityX > 0) {
                    // Distance divided by velocity gives seconds, which are scaled to
                    // milliseconds: 300 px at 1500 px/s gives 200. In the negative branch both
                    // values are negative, so the result stays positive when the distance has the
                    // velocity's sign.
                    durationMs = ((int)((motionEvent2.getX() - motionEvent1.getX()) / velocityX * 1000f));
                    direction = 1;
                }
                else if(velocityX < 0) {
                    durationMs = ((int)((motionEvent2.getX() - motionEvent1.getX()) / velocityX * 1000f));
                    direction = 2;
                }
                else {
                    durationMs = 0;
                }
            }
            else {
                if(velocityY > 0) {
                    durationMs = ((int)((motionEvent2.getY() - motionEvent1.getY()) / velocityY * 1000f));
                    // Positive Y velocity is coded 8 and negative Y velocity 4.
                    direction = 8;
                }
                else if(velocityY < 0) {
                    durationMs = ((int)((motionEvent2.getY() - motionEvent1.getY()) / velocityY * 1000f));
                    direction = 4;
                }
                else {
                    // Reached when both velocities are zero, leaving direction at -1 and the
                    // duration at 0.
                    durationMs = 0;
                }
            }
            // Only an exact match with the listener's direction fires onSwipe, using the id held
            // in swipeState.
            if(direction == listener.getDirection()) {
                listener.onSwipe(this.swipeState.swipeId, durationMs);
                return false;
            }
        }
        return false;
    }
}
