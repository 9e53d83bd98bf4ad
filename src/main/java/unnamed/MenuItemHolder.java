/*
 * Interface for objects that get and set one MenuItemData value.
 */
package unnamed;

public interface MenuItemHolder {

    MenuItemData getItemData();

    void setItemData(MenuItemData item);
}
