/*
 * Holds the views of a settings layout: a root scroll view, an icon, three linear sections and an
 * inner scroll view. getRoot returns the root scroll view for every kind.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public final class SettingsViewHolder implements HasRootView {
    /**
     * The layout's top-level view, which getRoot returns.
     */
    public final ScrollView scrollRoot;
    public final ImageView iconView;
    public final LinearLayout sectionOne;
    public final LinearLayout sectionTwo;
    public final LinearLayout sectionThree;
    public final ScrollView scrollContent;

    /**
     * Read only by getRoot, where both branches return the same view, so it does not change the
     * result.
     */
    public final int kind;

    public SettingsViewHolder(
            ScrollView scrollRoot,
            ImageView iconView,
            LinearLayout sectionOne,
            LinearLayout sectionTwo,
            LinearLayout sectionThree,
            ScrollView scrollContent,
            int kind) {
        this.kind = kind;
        this.scrollRoot = scrollRoot;
        this.iconView = iconView;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.sectionThree = sectionThree;
        this.scrollContent = scrollContent;
    }

    @Override
    public View getRoot() {
        switch (this.kind) {
            case 0:
                return this.scrollRoot;
            default:
                return this.scrollRoot;
        }
    }
}
