/*
 * Handles a long press on one of a car unit fragment's text views by asking the hosting
 * MainActivity to show a data info dialog. One listener instance exists per view, each built with
 * the fragment and its own index. The index alone decides which binding field is used, and the
 * press is always reported as handled.
 */
package unnamed;

import com.dradabex.ui.page.car.CarUnitFragment;
import android.view.View;
import android.widget.TextView;

import com.dradabex.ui.activity.MainActivity;

public final class MainLongClickListener implements View.OnLongClickListener {
   /**
    * Selects the target view. Indexes 0 to 3 map to left binding slots 1, 3, 4 and 5, and 4 to 7
    * map to the right binding's footer, content, subtitle and title texts. Indexes 8 to 16 map to
    * the row binding's value and unit pairs. Any other value, including 17 or a negative number,
    * falls to left slot 2.
    */
   public final int index;
   /**
    * The fragment's binding fields are read when the press happens, not at construction.
    */
   public final CarUnitFragment owner;
   
   public MainLongClickListener(CarUnitFragment owner, int index) {
      this.index = index;
      this.owner = owner;
   }
   
   @Override
   public final boolean onLongClick(View view) {
      Object host;
      MainActivity activity;
      TextView target;
      // Each case repeats the same three steps, so a new index needs both a case here and a
      // listener built with that number. For example, index 9 shows the dialog for the average
      // speed unit text, while 17 shows left slot 2.
      switch(this.index) {
         case 0:
            host = this.owner.getActivity();
            // Throws a NullPointerException when the fragment has no activity, for example after
            // it is detached, before the cast is tried.
            host.getClass();
            // The cast throws a ClassCastException if the fragment is hosted by any activity other
            // than MainActivity.
            activity = (MainActivity)host;
            // The left and row binding fields are cast to TextView, so they must hold text views
            // at runtime. The right binding fields need no cast.
            target = (TextView)this.owner.leftBinding.viewSlot1;
            activity.showDataInfoDialog(target);
            break;
         case 1:
            host = this.owner.getActivity();
            host.getClass();
            activity = (MainActivity)host;
            target = (TextView)this.owner.leftBinding.viewSlot3;
            activity.showDataInfoDialog(target);
            break;
         case 2:
            host = this.owner.getActivity();
            host.getClass();
            activity = (MainActivity)host;
            target = (TextView)this.owner.leftBinding.viewSlot4;
            activity.showDataInfoDialog(target);
            break;
         case 3:
            host = this.owner.getActivity();
            host.getClass();
            activity = (MainActivity)host;
            target = (TextView)this.owner.leftBinding.viewSlot5;
            activity.showDataInfoDialog(target);
            break;
         case 4:
            host = this.owner.getActivity();
            host.getClass();
            activity = (MainActivity)host;
            target = this.owner.rightBinding.footerText;
            activity.showDataInfoDialog(target);
            break;
         case 5:
            host = this.owner.getActivity();
            host.getClass();
            activity = (MainActivity)host;
            target = this.owner.rightBinding.contentText;
            activity.showDataInfoDialog(target);
            break;
         case 6:
            host = this.owner.getActivity();
            host.getClass();
            activity = (MainActivity)host;
            target = this.owner.rightBinding.subtitleText;
            activity.showDataInfoDialog(target);
            break;
         case 7:
            host = this.owner.getActivity();
            host.getClass();
            activity = (MainActivity)host;
            target = this.owner.rightBinding.titleText;
            activity.showDataInfoDialog(target);
            break;
         case 8:
            host = this.owner.getActivity();
            host.getClass();
            activity = (MainActivity)host;
            target = (TextView)this.owner.rowBinding.avgSpeedValue;
            activity.showDataInfoDialog(target);
            break;
         case 9:
            host = this.owner.getActivity();
            host.getClass();
            activity = (MainActivity)host;
            target = (TextView)this.owner.rowBinding.avgSpeedUnit;
            activity.showDataInfoDialog(target);
            break;
         case 10:
            host = this.owner.getActivity();
            host.getClass();
            activity = (MainActivity)host;
            target = (TextView)this.owner.rowBinding.distanceValue;
            activity.showDataInfoDialog(target);
            break;
         case 11:
            host = this.owner.getActivity();
            host.getClass();
            activity = (MainActivity)host;
            target = (TextView)this.owner.rowBinding.distanceUnit;
            activity.showDataInfoDialog(target);
            break;
         case 12:
            host = this.owner.getActivity();
            host.getClass();
            activity = (MainActivity)host;
            target = (TextView)this.owner.rowBinding.durationValue;
            activity.showDataInfoDialog(target);
            break;
         case 13:
            host = this.owner.getActivity();
            host.getClass();
            activity = (MainActivity)host;
            target = (TextView)this.owner.rowBinding.durationUnit;
            activity.showDataInfoDialog(target);
            break;
         case 14:
            host = this.owner.getActivity();
            host.getClass();
            activity = (MainActivity)host;
            target = (TextView)this.owner.rowBinding.topSpeedValue;
            activity.showDataInfoDialog(target);
            break;
         case 15:
            host = this.owner.getActivity();
            host.getClass();
            activity = (MainActivity)host;
            target = (TextView)this.owner.rowBinding.topSpeedUnit;
            activity.showDataInfoDialog(target);
            break;
         case 16:
            host = this.owner.getActivity();
            host.getClass();
            activity = (MainActivity)host;
            target = (TextView)this.owner.rowBinding.coolantValue;
            activity.showDataInfoDialog(target);
            break;
         default:
            host = this.owner.getActivity();
            host.getClass();
            activity = (MainActivity)host;
            target = (TextView)this.owner.leftBinding.viewSlot2;
            activity.showDataInfoDialog(target);
      }

      // Returning true marks the long click as consumed, so Android does not also handle the press
      // as a regular click.
      return true;
   }
}
