package unnamed;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * A binding shared by several small layouts that hold a root and four views (the service guide
 * and car user menus, the widget row, the snackbar, the trip counter). variant says which layout
 * it was bound from; the views keep the order their binder passes them in.
 */
public final class LocationButtonBinding implements ViewBinding {
    public final View root;
    public final View firstChild;
    public final View secondChild;
    public final View thirdChild;
    public final View fourthChild;
    public final int variant;

    public LocationButtonBinding(View root, View firstChild, View secondChild, View thirdChild, View fourthChild, int variant) {
        this.root = root;
        this.firstChild = firstChild;
        this.secondChild = secondChild;
        this.thirdChild = thirdChild;
        this.fourthChild = fourthChild;
        this.variant = variant;
    }

    public LocationButtonBinding(View root, View firstChild, View secondChild, View thirdChild, View fourthChild) {
        this(root, firstChild, secondChild, thirdChild, fourthChild, 0);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
