/*
 * Base for popups that show a menu as a list. Subclasses implement the setters for menu, anchor,
 * offsets, gravity, icons and dismiss listener. This class supplies content-width measurement and
 * routes item clicks back to the menu. The presenter callbacks here are fixed: the two selection
 * callbacks return false, and initMenu does nothing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

public abstract class MenuPopupBase implements ShowableListPopup, MenuPresenterContract, AdapterView.OnItemClickListener {
    public Rect epicenterBounds;

    public abstract void setMenu(MenuModel menu);

    public abstract void setAnchorView(View view);

    public abstract void setForceShowIcon(boolean forceShowIcon);

    public abstract void setDropDownGravity(int gravity);

    public abstract void setHorizontalOffset(int offset);

    public abstract void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener);

    public abstract void setOverlapAnchor(boolean overlapAnchor);

    public abstract void setVerticalOffset(int offset);

    /**
     * Measures every item with UNSPECIFIED specs of size 0 and returns the widest, capped at
     * itemWidthLimit; an empty adapter returns 0. Example: widths 120 then 300 with limit 250
     * return 250 at the second item.
     */
    public static int measureContentWidth(ListAdapter adapter, Context context, int itemWidthLimit) {
        View itemView = null;
        int itemType = 0;
        FrameLayout frameLayout = null;
        int maxWidth = 0;
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        int count = adapter.getCount();
        for (int itemPos = 0; itemPos < count; itemPos++) {
            int positionType = adapter.getItemViewType(itemPos);
            // A view is recycled only between positions of the same view type. When the type
            // changes, the cached view is dropped so getView builds a fresh one.
            if (positionType != itemType) {
                itemType = positionType;
                itemView = null;
            }
            // One FrameLayout, created on the first item, is the parent for every getView call.
            if (frameLayout == null) {
                frameLayout = new FrameLayout(context);
            }
            itemView = adapter.getView(itemPos, itemView, frameLayout);
            itemView.measure(widthSpec, heightSpec);
            int itemWidth = itemView.getMeasuredWidth();
            // Once an item reaches the limit, the remaining items are not measured.
            if (itemWidth >= itemWidthLimit) {
                return itemWidthLimit;
            }
            if (itemWidth > maxWidth) {
                maxWidth = itemWidth;
            }
        }
        return maxWidth;
    }

    @Override
    public final boolean onSubMenuSelected(MenuItemEntry subMenu) {
        return false;
    }

    @Override
    public final boolean onMenuItemSelected(MenuItemEntry item) {
        return false;
    }

    @Override
    public final void initMenu(Context context, MenuModel menu) {
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ListAdapter adapter = (ListAdapter) parent.getAdapter();
        MenuListAdapter wrappedAdapter;
        // A header-wrapped adapter is unwrapped to reach the menu, but the item is still taken
        // from the outer adapter, so position counts header rows.
        if (adapter instanceof HeaderViewListAdapter) {
            wrappedAdapter = (MenuListAdapter) ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        } else {
            wrappedAdapter = (MenuListAdapter) adapter;
        }
        MenuItem item = (MenuItem) adapter.getItem(position);
        int flags;
        // Cascading popups pass flag 4 to performItemAction and all other popups pass 0.
        if (this instanceof CascadingPopup) {
            flags = 4;
        } else {
            flags = 0;
        }
        wrappedAdapter.menu.performItemAction(item, this, flags);
    }
}
