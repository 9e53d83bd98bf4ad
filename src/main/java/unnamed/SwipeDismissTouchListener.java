/*
 * Lets the user drag a sheet's target view downward to dismiss it. Touch down records the start
 * point on the sheet, moves translate the view, and release either slides it off by its height and
 * then runs KindCallback(sheet, 18), or springs it back to zero. All drag state lives on the
 * BaseDialogFragment, so it is shared across events.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

public final class SwipeDismissTouchListener implements View.OnTouchListener {
    public final BaseDialogFragment sheet;
    public final View target;

    public SwipeDismissTouchListener(BaseDialogFragment sheet, View target) {
        super();
        this.sheet = sheet;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        BaseDialogFragment sheet = this.sheet;
        View tgt = this.target;
        // MotionEvent action codes: 0 is down, 1 is up, 2 is move, and 3 is cancel.
        int v = event.getAction();
        float v2 = 0f;
        if (v != 0) {
            // Up and cancel both end a drag the same way.
            if (v == 1 || v == 3) {
                if (sheet.dragging) {
                    float v3 = event.getRawY() - sheet.startRawY;
                    if (tgt != null) {
                        // For example, with a threshold of 100, a drag from rawY 300 to 450 gives
                        // 150, so the view animates out.
                        if (v3 > sheet.dismissThreshold) {
                            ValueAnimator anim = ValueAnimator.ofFloat(new float[]{tgt.getTranslationY(), ((float) tgt.getHeight())});
                            anim.setDuration(200);
                            anim.setInterpolator(new DecelerateInterpolator());
                            anim.addUpdateListener(new TranslationYUpdater(tgt, 0));
                            anim.addListener(new EndActionListener(new KindCallback(sheet, 18)));
                            anim.start();
                        }
                        else {
                            ValueAnimator anim2 = ValueAnimator.ofFloat(new float[]{tgt.getTranslationY(), 0f});
                            anim2.setDuration(150);
                            anim2.setInterpolator(new DecelerateInterpolator());
                            anim2.addUpdateListener(new TranslationYUpdater(tgt, 1));
                            anim2.start();
                        }
                    }

                    // Cleared even when target is null, so later move events stop translating.
                    sheet.dragging = false;
                }
            }
            else if (v == 2 && sheet.dragging) {
                float v4 = event.getRawY() - sheet.startRawY;
                // Only downward drags move the view; moving back above the start point leaves it
                // where it last was.
                if (v4 > 0f && tgt != null) {
                    tgt.setTranslationY(sheet.startTranslationY + v4);
                }
            }
            else if (v != 2) {
                // Actions other than down, up, move and cancel are not consumed.
                return false;
            }
        }
        else {
            // Down is always consumed, so the move and up events that follow reach this listener.
            sheet.startRawY = event.getRawY();
            if (tgt != null) {
                v2 = tgt.getTranslationY();
            }

            sheet.startTranslationY = v2;
            sheet.dragging = true;
        }

        return true;
    }
}
