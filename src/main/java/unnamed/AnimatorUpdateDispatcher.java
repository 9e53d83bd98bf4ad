/*
 * Routes each ValueAnimator frame to one view or callback, chosen by the kind number fixed at
 * construction. The target is cast to whatever type the kind implies, so a kind paired with the
 * wrong target fails with a ClassCastException on the first frame rather than at construction.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.dradabex.ui.custom.gauge.DistanceTotalView;
import com.dradabex.ui.custom.gauge.DistanceView;
import com.dradabex.ui.custom.gauge.IndicatorView;
import com.dradabex.ui.custom.gauge.SpeedTopView;
import com.dradabex.ui.custom.gauge.SpeedView;
import com.dradabex.ui.custom.widget.auto.AutoExecuteButton;

public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
   public final int kind;
   public final Object target;
   // Kinds built in the tree: 0 (IndexChecks), 1 (AutoExecuteButton), 3, 4, 6, 8, 9 (gauge views).

   @Override
   public final void onAnimationUpdate(ValueAnimator animator) {
      switch(this.kind) {
      case 0:
         kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1)this.target;
         Object intValue = animator.getAnimatedValue();
         // The animator must produce Integer values for this kind; a float animator would fail
         // this cast.
         callback.invoke((Integer)intValue);
         break;
      case 1:
         AutoExecuteButton button = (AutoExecuteButton)this.target;
         Object floatValue = animator.getAnimatedValue();
         button.progress = (Float)floatValue;
         // Assigning the field alone does not repaint the button; invalidate schedules a redraw so
         // the new progress becomes visible.
         button.invalidate();
         break;
      case 3:
         DistanceTotalView.updateFromAnimator((DistanceTotalView)this.target, animator);
         break;
      case 4:
         DistanceView.updateFromAnimator((DistanceView)this.target, animator);
         break;
      case 6:
         IndicatorView.applyAnimatedPercentage((IndicatorView)this.target, animator);
         break;
      case 8:
         SpeedTopView.applyAnimatedSpeed((SpeedTopView)this.target, animator);
         break;
      // Any kind not matched above, including 9 and numbers such as 2, 5 or 7, lands here and
      // treats the target as a SpeedView.
      default:
         SpeedView.applyAnimatedSpeed((SpeedView)this.target, animator);
      }

   }

   public AnimatorUpdateDispatcher(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }
}
