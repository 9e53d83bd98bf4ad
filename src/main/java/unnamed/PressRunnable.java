/*
 * Performs one of two press actions for the owner's view, chosen by kind. Kind 0 only asks the
 * view's parent to stop intercepting touches. Any other kind first prepares the owner. Then, if
 * the view is enabled, not long-clickable and the owner allows pressing, it blocks parent
 * interception, delivers a synthetic cancel to the view, and marks the owner pressed.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public final class PressRunnable implements Runnable {
    public final int kind;
    public final PressOwner owner;

    public PressRunnable(PressOwner owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        PressOwner owner = this.owner;
        switch (kind) {
            case 0: {
                // A detached view has no parent, so the null case is skipped.
                ViewParent parent = owner.view.getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                break;
            }
            default: {
                // prepare runs before the checks below, even when they end up rejecting the press.
                owner.prepare();
                View view = owner.view;
                if (view.isEnabled() && !view.isLongClickable() && owner.isPressable()) {
                    ViewParent parent = view.getParent();
                    parent.requestDisallowInterceptTouchEvent(true);
                    long now = SystemClock.uptimeMillis();
                    // Using the current uptime as both down time and event time makes the view
                    // drop any touch sequence in progress. The matching recycle returns the event
                    // to the pool.
                    MotionEvent cancelEvent = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0, 0, 0);
                    view.onTouchEvent(cancelEvent);
                    cancelEvent.recycle();
                    // The flag is set only after the cancel has been delivered.
                    owner.pressed = true;
                }
                break;
            }
        }
    }
}
