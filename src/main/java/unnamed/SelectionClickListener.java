/*
 * Click listener that turns its fixed index into one saveHeadlineStyle call on the fragment it
 * holds.
 */
package unnamed;

import android.view.View;

public final class SelectionClickListener implements View.OnClickListener {
   public final int idx;
   public final DirectionOptionsFragment fragment;

   public SelectionClickListener(DirectionOptionsFragment fragment, int idx) {
      this.idx = idx;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      DirectionOptionsFragment fragment = this.fragment;
      // Indices 0 to 4 pass style idx + 1 with true, and indices 5 to 8 pass idx - 4 with false.
      // Any other index passes 5 with false; for example, idx 7 saves style 3 with false.
      switch (this.idx) {
         case 0:
            fragment.saveHeadlineStyle(1, true);
            return;
         case 1:
            fragment.saveHeadlineStyle(2, true);
            return;
         case 2:
            fragment.saveHeadlineStyle(3, true);
            return;
         case 3:
            fragment.saveHeadlineStyle(4, true);
            return;
         case 4:
            fragment.saveHeadlineStyle(5, true);
            return;
         case 5:
            fragment.saveHeadlineStyle(1, false);
            return;
         case 6:
            fragment.saveHeadlineStyle(2, false);
            return;
         case 7:
            fragment.saveHeadlineStyle(3, false);
            return;
         case 8:
            fragment.saveHeadlineStyle(4, false);
            return;
         default:
            fragment.saveHeadlineStyle(5, false);
            return;
      }
   }
}
