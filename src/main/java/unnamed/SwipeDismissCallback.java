/*
 * Drives a SwipeDismissBehavior through drag callbacks. It records where a drag starts, limits
 * movement to the horizontal axis and the allowed side, and fades the view as it moves. On release
 * it decides whether to dismiss the view and where it should settle. originalLeft, set when a view
 * is captured, is the reference point for all of these steps.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.behavior.SwipeDismissBehavior;

public final class SwipeDismissCallback extends ViewDragCallback {
    public int activePointerId;
    public final SwipeDismissBehavior behavior;
    public int originalLeft;

    public SwipeDismissCallback(SwipeDismissBehavior behavior) {
        this.behavior = behavior;
        this.activePointerId = -1;
    }

    @Override
    public final int clampViewPositionHorizontal(View child, int left) {
        // Layout direction 1 is right-to-left and mirrors the side that directions 0 and 1 allow;
        // any other direction allows both sides. For example, with originalLeft 0, width 300 and
        // direction 0 left-to-right, left -50 clamps to 0 and left 400 clamps to 300.
        boolean isRtl = child.getLayoutDirection() == 1;
        int swipeDirection = this.behavior.e;
        int min;
        int max;
        if (swipeDirection == 0) {
            if (isRtl) {
                min = this.originalLeft - child.getWidth();
                max = this.originalLeft;
            } else {
                min = this.originalLeft;
                max = this.originalLeft + child.getWidth();
            }
        } else if (swipeDirection == 1) {
            if (isRtl) {
                min = this.originalLeft;
                max = this.originalLeft + child.getWidth();
            } else {
                min = this.originalLeft - child.getWidth();
                max = this.originalLeft;
            }
        } else {
            min = this.originalLeft - child.getWidth();
            max = this.originalLeft + child.getWidth();
        }
        return Math.min(Math.max(min, left), max);
    }

    @Override
    public final int clampViewPositionVertical(View child, int top) {
        return child.getTop();
    }

    @Override
    public final int getViewHorizontalDragRange(View child) {
        return child.getWidth();
    }

    @Override
    public final void onViewCaptured(View capturedChild, int activePointerId) {
        this.activePointerId = activePointerId;
        this.originalLeft = capturedChild.getLeft();
        ViewParent parent = capturedChild.getParent();
        if (parent != null) {
            SwipeDismissBehavior swipeDismissBehavior = this.behavior;
            swipeDismissBehavior.d = true;
            // Stops the parent from intercepting touches while the view is being dragged.
            parent.requestDisallowInterceptTouchEvent(true);
            swipeDismissBehavior.d = false;
        }
    }

    @Override
    public final void onViewDragStateChanged(int state) {
        ViewInitializer viewInitializer = this.behavior.b;
        if (viewInitializer != null) {
            Callback stateChangeCallback = ((ListenerHolder) viewInitializer.host).callback;
            // The callback is registered while the state is 0 (idle) and unregistered while it is
            // 1 or 2 (dragging or settling).
            if (state != 0) {
                if (state == 1 || state == 2) {
                    ConnectionState.getInstance().unregister(stateChangeCallback);
                    return;
                }
                return;
            }
            ConnectionState.getInstance().register(stateChangeCallback);
        }
    }

    @Override
    public final void onViewPositionChanged(View child, int left, int top) {
        // Alpha stays 1 up to width * f and reaches 0 at width * g, changing linearly in between;
        // a width of 200 with f 0.1 and g 0.6 gives 20 and 120, so a move of 70 sets alpha 0.5.
        float width = child.getWidth() * this.behavior.f;
        float width2 = child.getWidth() * this.behavior.g;
        float abs = Math.abs(left - this.originalLeft);
        if (abs <= width) {
            child.setAlpha(1.0f);
        } else if (abs >= width2) {
            child.setAlpha(0.0f);
        } else {
            child.setAlpha(Math.min(Math.max(0.0f, 1.0f - ((abs - width) / (width2 - width))), 1.0f));
        }
    }

    @Override
    public final void onViewReleased(View child, float xvel, float yvel) {
        boolean dismiss;
        int targetLeft;
        this.activePointerId = -1;
        int width = child.getWidth();
        // With any horizontal velocity, the direction decides: 2 always dismisses, 0 and 1 dismiss
        // only when moving toward their allowed side, and other values never dismiss.
        if (xvel != 0.0f) {
            boolean isRtl = child.getLayoutDirection() == 1;
            int swipeDirection = this.behavior.e;
            if (swipeDirection == 2) {
                dismiss = true;
            } else if (swipeDirection == 0) {
                dismiss = isRtl ? xvel < 0.0f : xvel > 0.0f;
            } else {
                dismiss = swipeDirection == 1 && (isRtl ? xvel > 0.0f : xvel < 0.0f);
            }
        } else {
            // Without velocity the view must have moved at least half its width, so a width of 300
            // needs a distance of 150 or more in either direction.
            int distance = child.getLeft() - this.originalLeft;
            int round = Math.round(child.getWidth() * 0.5f);
            if (Math.abs(distance) < round) {
                dismiss = false;
            } else {
                dismiss = true;
            }
        }
        if (dismiss) {
            boolean flingLeft = xvel < 0.0f;
            targetLeft = this.originalLeft;
            // A dismissed view leaves by one full width: to the left when flung left or already
            // left of its start, otherwise to the right.
            if (flingLeft || child.getLeft() < this.originalLeft) {
                targetLeft -= width;
            } else {
                targetLeft += width;
            }
        } else {
            targetLeft = this.originalLeft;
        }
        // When the behavior's a.n call returns true, a TaskRunner is posted for the next animation
        // frame; otherwise a dismissal is reported at once to the behavior's ViewInitializer, if
        // there is one.
        if (this.behavior.a.n(targetLeft, child.getTop())) {
            child.postOnAnimation(new TaskRunner(this.behavior, child, dismiss));
        } else if (dismiss) {
            ViewInitializer viewInitializer = this.behavior.b;
            if (viewInitializer != null) {
                viewInitializer.onViewDismissed(child);
            }
        }
    }

    @Override
    public final boolean tryCaptureView(View child, int pointerId) {
        int i = this.activePointerId;
        // A pointer can capture the view only when no pointer is active or it is the same pointer,
        // and the behavior's v check must also accept the view.
        return (i == -1 || i == pointerId) && this.behavior.v(child);
    }
}
