package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The view binding of the service guide screen (fragment_service_guide, TutorialFragment): its
 * root, the progress frame and bar, the content group, the empty view and the category and
 * tutorial lists.
 */
public final class NavigationLayoutBinding2 implements ViewBinding {
    public final View rootView;
    public final View progressFrame;
    public final View contentGroup;
    public final View emptyView;
    public final View progressView;
    public final View primaryList;
    public final View secondaryList;
    public final int variant;

    public NavigationLayoutBinding2(View rootView, View progressFrame, View contentGroup, View emptyView,
                                    View progressView, View primaryList, View secondaryList, int variant) {
        this.rootView = rootView;
        this.progressFrame = progressFrame;
        this.contentGroup = contentGroup;
        this.emptyView = emptyView;
        this.progressView = progressView;
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
        this.variant = variant;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
