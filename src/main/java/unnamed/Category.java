/*
 * Holds a category's key, title and icon integers and its item list in final fields, and returns
 * them through the BaseCategory getters; equals, hashCode and toString all use the same four
 * fields.
 */
package unnamed;

import java.util.List;

public final class Category extends BaseCategory {

    public final String key;
    public final int titleRes;
    public final int iconAttr;
    public final List items;

    public Category(final String key, final int titleRes, final int iconAttr,
                    final List items) {
        this.key = key;
        this.titleRes = titleRes;
        this.iconAttr = iconAttr;
        this.items = items;
    }

    @Override
    public int getIconAttr() {
        return this.iconAttr;
    }

    @Override
    public String getKey() {
        return this.key;
    }

    @Override
    public int getTitleRes() {
        return this.titleRes;
    }

    @Override
    public boolean equals(final Object o) {
        // Compares field by field after a type check; items uses List.equals, so element order
        // matters too, and a null key throws here when the other object is a Category.
        return this == o || o instanceof Category
                && this.key.equals(((Category) o).key)
                && this.titleRes == ((Category) o).titleRes
                && this.iconAttr == ((Category) o).iconAttr
                && this.items.equals(((Category) o).items);
    }

    @Override
    public int hashCode() {
        // Folds the fields with the usual multiplier of 31, in the same order as equals, so equal
        // categories give equal hashes.
        int result = this.key.hashCode();
        result = 31 * result + this.titleRes;
        result = 31 * result + this.iconAttr;
        result = 31 * result + this.items.hashCode();
        return result;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("Category(");
        sb.append("key=").append(this.key);
        sb.append(", titleRes=").append(this.titleRes);
        sb.append(", iconAttr=").append(this.iconAttr);
        sb.append(", items=").append(this.items);
        sb.append(")");
        return sb.toString();
    }
}
