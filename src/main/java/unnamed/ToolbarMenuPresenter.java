/*
 * Lets a menu item's action view take over the toolbar. Expanding moves that view into the toolbar
 * and parks the other children in toolbar.l0; collapsing puts them back. expandedItem records the
 * item whose view is shown. updateMenuView and initForMenu collapse that item when it leaves the
 * current menu or the menu is replaced.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

public final class ToolbarMenuPresenter implements MenuPresenterContract {
    public final Toolbar toolbar;
    public MenuModel menuModel;
    public MenuItemData expandedItem;

    public ToolbarMenuPresenter(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public boolean onSubMenuSelected(SubMenuModel subMenu) {
        return false;
    }

    @Override
    public boolean flagActionItems() {
        return false;
    }

    @Override
    public void onCloseMenu(MenuModel menuBuilder, boolean allMenusAreClosing) {
    }

    @Override
    public boolean collapseItemActionView(MenuItemData item) {
        Toolbar toolbar = this.toolbar;
        View collapsedView = toolbar.y;

        // The view is told it is collapsing before it is removed from the toolbar.
        if (collapsedView instanceof CollapsibleView) {
            ((CollapsibleViewWrapper) ((CollapsibleView) collapsedView)).wrapped.onActionViewCollapsed();
        }

        toolbar.removeView(toolbar.y);
        toolbar.removeView(toolbar.x);
        toolbar.y = null;

        ArrayList<View> hiddenViews = toolbar.l0;

        // Parked views are re-added from the end because they were parked in reverse: children A,
        // B, C sit in l0 as C, B, A and come back as A, B, C.
        for (int i = hiddenViews.size() - 1; i >= 0; --i) {
            toolbar.addView(hiddenViews.get(i));
        }

        hiddenViews.clear();

        this.expandedItem = null;
        toolbar.requestLayout();
        item.actionViewExpanded = false;
        item.menu.onItemsChanged(false);
        toolbar.t();

        return true;
    }

    @Override
    public boolean expandItemActionView(MenuItemData item) {
        Toolbar toolbar = this.toolbar;

        toolbar.c();

        ViewParent parent = toolbar.x.getParent();

        // A view still inside another ViewGroup must leave it first, because Android rejects
        // adding a view that already has a parent.
        if (parent != toolbar) {
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(toolbar.x);
            }

            toolbar.addView(toolbar.x);
        }

        View actionView = item.getActionView();
        toolbar.y = actionView;
        this.expandedItem = item;

        ViewParent actionParent = actionView.getParent();

        if (actionParent != toolbar) {
            if (actionParent instanceof ViewGroup) {
                ((ViewGroup) actionParent).removeView(toolbar.y);
            }

            ExtendedLayoutParams layoutParams = Toolbar.h();
            layoutParams.gravity = 0x800003 | (toolbar.R & 0x70);
            // Spacing 2 marks views to keep, so the loop below leaves the action view in place.
            layoutParams.spacing = 2;

            toolbar.y.setLayoutParams(layoutParams);
            toolbar.addView(toolbar.y);
        }

        // Walks backward so that removeViewAt does not shift children not yet visited; every child
        // without spacing 2, other than toolbar.a, moves into l0.
        for (int i = toolbar.getChildCount() - 1; i >= 0; --i) {
            View child = toolbar.getChildAt(i);
            ExtendedLayoutParams childParams = (ExtendedLayoutParams) child.getLayoutParams();

            if (childParams.spacing != 2 && child != toolbar.a) {
                toolbar.removeViewAt(i);
                toolbar.l0.add(child);
            }
        }

        toolbar.requestLayout();
        item.actionViewExpanded = true;
        item.menu.onItemsChanged(false);

        View expandedView = toolbar.y;

        // The view is told it is expanded only after it has been added to the toolbar.
        if (expandedView instanceof CollapsibleView) {
            ((CollapsibleViewWrapper) ((CollapsibleView) expandedView)).wrapped.onActionViewExpanded();
        }

        toolbar.t();

        return true;
    }

    @Override
    public void updateMenuView() {
        if (this.expandedItem != null) {
            MenuModel menuBuilder = this.menuModel;

            if (menuBuilder != null) {
                int count = menuBuilder.items.size();

                // Items are compared by identity; with no menu, or when the menu no longer holds
                // that same object, the expanded item is collapsed.
                for (int i = 0; i < count; ++i) {
                    if (this.menuModel.getItem(i) == this.expandedItem) {
                        return;
                    }
                }
            }

            this.collapseItemActionView(this.expandedItem);
        }
    }

    @Override
    public void initForMenu(Context context, MenuModel menu) {
        MenuModel oldMenu = this.menuModel;

        // The old menu collapses its expanded item before this presenter switches to the new menu.
        if (oldMenu != null) {
            MenuItemData expanded = this.expandedItem;

            if (expanded != null) {
                oldMenu.collapseItem(expanded);
            }
        }

        this.menuModel = menu;
    }
}
