/*
 * Opens the host activity's data-info dialog for one text view of a weather fragment when that
 * view is long-pressed. Each handler is bound to an index at construction, and onLongClick maps
 * the index to a field of one of three bindings: 0 to 2 go to the left binding, 3 to 7 to the
 * right binding, 8 to 16 to the row binding, and any other index to the left footer. Every branch
 * reports the press as consumed.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.dradabex.ui.activity.MainActivity;

public final class LongClickHandler2 implements View.OnLongClickListener {
   /**
    * Picks which text view is described and never changes, so one listener shared by several views
    * would show the same field for each of them.
    */
   public final int index;
   public final WeatherFragment owner;

   public LongClickHandler2(WeatherFragment owner, int index) {
      this.index = index;
      this.owner = owner;
   }

   @Override
   public final boolean onLongClick(View view) {
      // The bindings are read when the press happens, not when the handler is built, so the
      // fragment's current views are used.
      WeatherFragment fragment = this.owner;
      // Every branch casts the host to MainActivity, so a fragment hosted by another activity type
      // throws ClassCastException here.
      switch(this.index) {
         case 0:
            ((MainActivity)fragment.getHostActivity()).showDataInfoDialog((TextView)fragment.leftBinding.captionView);
            // Returning true marks the long press as handled, so the view does not also perform a
            // click for it.
            return true;
         case 1:
            ((MainActivity)fragment.getHostActivity()).showDataInfoDialog((TextView)fragment.leftBinding.primaryView);
            return true;
         case 2:
            ((MainActivity)fragment.getHostActivity()).showDataInfoDialog((TextView)fragment.leftBinding.secondaryView);
            return true;
         case 3:
            ((MainActivity)fragment.getHostActivity()).showDataInfoDialog((TextView)fragment.rightBinding.headerView);
            return true;
         case 4:
            ((MainActivity)fragment.getHostActivity()).showDataInfoDialog((TextView)fragment.rightBinding.footerView);
            return true;
         case 5:
            ((MainActivity)fragment.getHostActivity()).showDataInfoDialog((TextView)fragment.rightBinding.captionView);
            return true;
         case 6:
            ((MainActivity)fragment.getHostActivity()).showDataInfoDialog((TextView)fragment.rightBinding.primaryView);
            return true;
         case 7:
            ((MainActivity)fragment.getHostActivity()).showDataInfoDialog((TextView)fragment.rightBinding.secondaryView);
            return true;
         case 8:
            ((MainActivity)fragment.getHostActivity()).showDataInfoDialog((TextView)fragment.rowBinding.startView);
            return true;
         case 9:
            ((MainActivity)fragment.getHostActivity()).showDataInfoDialog((TextView)fragment.rowBinding.endView);
            return true;
         case 10:
            ((MainActivity)fragment.getHostActivity()).showDataInfoDialog(fragment.rowBinding.valueText);
            return true;
         case 11:
            ((MainActivity)fragment.getHostActivity()).showDataInfoDialog(fragment.rowBinding.unitText);
            return true;
         case 12:
            ((MainActivity)fragment.getHostActivity()).showDataInfoDialog(fragment.rowBinding.titleText);
            return true;
         case 13:
            ((MainActivity)fragment.getHostActivity()).showDataInfoDialog((TextView)fragment.rowBinding.noteView);
            return true;
         case 14:
            ((MainActivity)fragment.getHostActivity()).showDataInfoDialog((TextView)fragment.rowBinding.extraView);
            return true;
         case 15:
            ((MainActivity)fragment.getHostActivity()).showDataInfoDialog(fragment.rowBinding.detailText);
            return true;
         case 16:
            ((MainActivity)fragment.getHostActivity()).showDataInfoDialog((TextView)fragment.rowBinding.summaryView);
            return true;
         // Any index outside 0 to 16 falls back to the left binding's footer view instead of
         // failing.
         default:
            ((MainActivity)fragment.getHostActivity()).showDataInfoDialog((TextView)fragment.leftBinding.footerView);
            return true;
      }
   }
}
