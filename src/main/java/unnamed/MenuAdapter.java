/*
 * Exposes a menu's non-action items as list rows while hiding the one expanded item, if any. Every
 * read calls flagActionItems before using nonActionItems, and expandedIndex caches where the
 * hidden item sits in that list. The constructor and each notifyDataSetChanged refresh that index,
 * and getItem uses it to map a row position back to a list index.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dradabex.R;

import java.util.ArrayList;

public final class MenuAdapter extends BaseAdapter {
   public final MenuListPresenter menuPresenter;
   /**
    * Position of the hidden item in nonActionItems, or -1 when no item is hidden.
    */
   public int expandedIndex = -1;

   public MenuAdapter(MenuListPresenter presenter) {
      this.menuPresenter = presenter;
      this.updateExpandedIndex();
   }

   @Override
   public final int getCount() {
      MenuModel menu = this.menuPresenter.menu;
      menu.flagActionItems();
      int count = menu.nonActionItems.size();
      // A hidden item takes one row off the count, so six non-action items with one expanded give
      // five rows.
      if (this.expandedIndex >= 0) {
         count = count - 1;
      }

      return count;
   }

   @Override
   public final MenuItemData getItem(int position) {
      MenuModel menu = this.menuPresenter.menu;
      menu.flagActionItems();
      ArrayList items = menu.nonActionItems;
      int expanded = this.expandedIndex;
      // the expanded item is skipped in the list
      if (expanded >= 0 && position >= expanded) {
         // Rows at or after the hidden slot shift up by one: with expandedIndex 2, row 2 returns
         // list item 3.
         position = position + 1;
      }

      return (MenuItemData) items.get(position);
   }

   @Override
   public final long getItemId(int position) {
      return (long) position;
   }

   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      View view = convertView;
      if (convertView == null) {
         view = this.menuPresenter.inflater.inflate(R.layout.abc_list_menu_item_layout, parent, false);
      }

      ((MenuItemHolder) view).setItemData(this.getItem(position));
      return view;
   }

   public final void updateExpandedIndex() {
      MenuModel menu = this.menuPresenter.menu;
      MenuItemData expanded = menu.expandedItem;
      if (expanded != null) {
         menu.flagActionItems();
         ArrayList items = menu.nonActionItems;
         int size = items.size();

         for (int i = 0; i < size; ++i) {
            MenuItemData item = (MenuItemData) items.get(i);
            if (item == expanded) {
               this.expandedIndex = i;
               return;
            }
         }
      }

      // Reached when there is no expanded item or it is not among the non-action items.
      this.expandedIndex = -1;
   }

   @Override
   public final void notifyDataSetChanged() {
      // The index is refreshed before the base class notifies observers, so their follow-up
      // getCount and getItem calls use the new position.
      this.updateExpandedIndex();
      super.notifyDataSetChanged();
   }
}
