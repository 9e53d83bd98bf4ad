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

   @Override
   public final void onAnimationUpdate(ValueAnimator animator) {
      switch(this.kind) {
      case 0:
         IntCallback callback = (IntCallback)this.target;
         Object intValue = animator.getAnimatedValue();
         callback.invoke((Integer)intValue);
         break;
      case 1:
         AutoExecuteButton button = (AutoExecuteButton)this.target;
         Object floatValue = animator.getAnimatedValue();
         button.progress = (Float)floatValue;
         button.invalidate();
         break;
      case 2:
         InterpolatedUpdater updater = (InterpolatedUpdater)this.target;
         updater.target.fraction = updater.interpolator.getInterpolation(updater.animator.getAnimatedFraction());
         break;
      case 3:
         DistanceTotalView.updateFromAnimator((DistanceTotalView)this.target, animator);
         break;
      case 4:
         DistanceView.updateFromAnimator((DistanceView)this.target, animator);
         break;
      case 5:
         LoaderFragmentBase fragment = (LoaderFragment)this.target;
         float alpha = (Float)animator.getAnimatedValue();
         fragment.content.setAlpha(alpha);
         break;
      case 6:
         IndicatorView.updateFromAnimator((IndicatorView)this.target, animator);
         break;
      case 7:
         TintedDrawable drawable = (TintedDrawable)this.target;
         Mode mode = drawable.mode;
         if(mode == null) {
            mode = Mode.AUTOMATIC;
         }

         if(mode == Mode.ENABLED) {
            drawable.invalidateSelf();
            break;
         }

         Listener listener = drawable.listener;
         if(listener != null) {
            listener.onChanged(drawable.source.getValue());
            break;
         }
         break;
      case 8:
         SpeedTopView.updateFromAnimator((SpeedTopView)this.target, animator);
         break;
      default:
         SpeedView.updateFromAnimator((SpeedView)this.target, animator);
      }

   }

   public AnimatorUpdateDispatcher(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }
}
