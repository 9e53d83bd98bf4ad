/*
 * Mutable cursor for laying out list items. currentPosition advances by itemDirection as views are
 * handed out, either by the recycler or, when scrapList is set, from the scrapped holders, matched
 * by layout position.
 */
package unnamed;

import android.view.View;

import java.util.List;

public final class LayoutState {
   public boolean recycle;
   public int available;
   public int scrollingOffset;
   public int currentPosition;
   public int itemDirection;
   public int layoutDirection;
   public int startLine;
   public int endLine;
   public int lastScrollDelta;
   public int scrollLimit;
   public List scrapList;
   public boolean infinite;

   /**
    * Finds the non-removed scrap view, other than ignore, whose position is nearest ahead in
    * itemDirection, and moves currentPosition to that position.
    */
   public final void assignPositionFromScrapList(View ignore) {
      int size = this.scrapList.size();
      int closestDistance = Integer.MAX_VALUE;
      View closest = null;

      for(int index = 0; index < size; ++index) {
         View view = ((ItemHolder)this.scrapList.get(index)).itemView;
         ItemLayoutParams layoutParams = (ItemLayoutParams)view.getLayoutParams();
         if (view != ignore && !layoutParams.holder.isRemoved()) {
            // Example: currentPosition 5 and itemDirection -1 give a holder at 3 a distance of
            // (3-5)*-1 = 2, so it counts as ahead; a holder at 7 gives -2 and is skipped.
            int distance = (layoutParams.holder.getLayoutPosition() - this.currentPosition) * this.itemDirection;
            if (distance >= 0 && distance < closestDistance) {
               closest = view;
               // An exact position match ends the search at once.
               if (distance == 0) {
                  break;
               }
               closestDistance = distance;
            }
         }
      }

      // -1 when no suitable scrap view lies ahead.
      if (closest == null) {
         this.currentPosition = -1;
      } else {
         this.currentPosition = ((ItemLayoutParams)closest.getLayoutParams()).holder.getLayoutPosition();
      }

   }

   public final View nextView(ViewRecycler recycler) {
      List scrapList = this.scrapList;
      // Scrap path: returns the non-removed view at currentPosition and then repositions the
      // cursor via assignPositionFromScrapList; returns null when none matches.
      if (scrapList != null) {
         int size = scrapList.size();

         for(int index = 0; index < size; ++index) {
            View view = ((ItemHolder)this.scrapList.get(index)).itemView;
            ItemLayoutParams layoutParams = (ItemLayoutParams)view.getLayoutParams();
            if (!layoutParams.holder.isRemoved() && this.currentPosition == layoutParams.holder.getLayoutPosition()) {
               this.assignPositionFromScrapList(view);
               return view;
            }
         }

         return null;
      } else {
         // Recycler path: fetches the view for the current position, then steps by itemDirection.
         View view = recycler.getViewForPosition(this.currentPosition);
         this.currentPosition += this.itemDirection;
         return view;
      }
   }
}
