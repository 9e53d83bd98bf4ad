/*
 * View binding that keeps a root ConstraintLayout, an inner ConstraintLayout and a title TextView,
 * plus a layoutId that the shown code only stores.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TextBinding implements ViewBinding {

    public TextBinding(ConstraintLayout root, ConstraintLayout content, TextView titleView, int layoutId) {
        this.layoutId = layoutId;
        this.root = root;
        this.content = content;
        this.titleView = titleView;
    }

    public final ConstraintLayout root;
    public final ConstraintLayout content;
    public final TextView titleView;


    public final int layoutId;


    /**
     * Returns root, not content, although both are ConstraintLayouts.
     */
    @Override
    public View getRoot() {

        return root;
    }
}
