/*
 * Navigation item standing in for a PlaceholderKind. Its key is "PLACEHOLDER_" plus the kind's
 * name, the caller supplies the title resource, and the icon is always the home navbar attribute.
 */
package unnamed;

import com.dradabex.R;

public final class PlaceholderItem extends NavigationItem {
    public final PlaceholderKind kind;
    public final int titleRes;

    public PlaceholderItem(PlaceholderKind kind, int i) {
        this.kind = kind;
        this.titleRes = i;
    }

    @Override
    public int getIconAttr() {
        return R.attr.ic_navbar_home;
    }

    @Override
    public String getKey() {
        // For a kind named HOME this yields PLACEHOLDER_HOME.
        return StringConcat.concat("PLACEHOLDER_", this.kind.name());
    }

    @Override
    public int getTitleRes() {
        return this.titleRes;
    }

    public int hashCode() {
        // The added constant never varies, so the hash depends only on kind and titleRes, the same
        // fields that equals compares.
        return (((this.kind.hashCode() * 31) + this.titleRes) * 31) + 2130969464;
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Placeholder(kind=");
        stringBuilder.append(this.kind);
        stringBuilder.append(", titleRes=");
        stringBuilder.append(this.titleRes);
        stringBuilder.append(", iconAttr=");
        // The icon attribute and the closing parenthesis are appended by StringBuilderHelper.
        return StringBuilderHelper.appendAndClose(R.attr.ic_navbar_home, ")", stringBuilder);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaceholderItem)) {
            return false;
        }
        PlaceholderItem placeholderItem = (PlaceholderItem) obj;
        // The icon is not compared because it is the same for every instance.
        return this.kind == placeholderItem.kind && this.titleRes == placeholderItem.titleRes;
    }
}
