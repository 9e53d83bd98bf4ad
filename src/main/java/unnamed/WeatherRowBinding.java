/*
 * View binding for a row layout made of a LinearLayout root holding seven FrameLayouts, fourteen
 * ImageViews and seven TextViews, each kept in a public final field for direct access. The
 * instance only stores references handed to its constructor; it creates no views. getRoot hands
 * back the root for use as the row's top-level view.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class WeatherRowBinding implements ViewBinding {
    /**
     * Set once from the last constructor argument.
     */
    public final int variant;
    /**
     * Icons are numbered 1 to 14 in the same order as the imageView arguments.
     */
    public final ImageView icon1;
    public final ImageView icon10;
    public final ImageView icon11;
    public final ImageView icon12;
    public final ImageView icon13;
    public final ImageView icon14;
    public final ImageView icon2;
    public final ImageView icon3;
    public final ImageView icon4;
    public final ImageView icon5;
    public final ImageView icon6;
    public final ImageView icon7;
    public final ImageView icon8;
    public final ImageView icon9;
    /**
     * Frames and labels are numbered 1 to 7 in argument order; nothing here links a frame to the
     * label with the same number.
     */
    public final FrameLayout frame1;
    public final TextView label1;
    public final FrameLayout frame2;
    public final TextView label2;
    public final FrameLayout frame3;
    public final TextView label3;
    public final FrameLayout frame4;
    public final TextView label4;
    public final FrameLayout frame5;
    public final TextView label5;
    public final FrameLayout frame6;
    public final TextView label6;
    public final FrameLayout frame7;
    public final TextView label7;
    public final LinearLayout root;

    /**
     * Arguments arrive grouped by type: root, seven frames, fourteen images, seven texts, then
     * variant. This is not the order in which the fields are declared, so callers must pass them
     * positionally in this grouping. imageView maps to icon1 through imageView14 to icon14, and
     * textView to label1 through textView7 to label7.
     */
    public WeatherRowBinding(LinearLayout linearLayout, FrameLayout frameLayout, FrameLayout frameLayout2, FrameLayout frameLayout3, FrameLayout frameLayout4, FrameLayout frameLayout5, FrameLayout frameLayout6, FrameLayout frameLayout7, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7, ImageView imageView8, ImageView imageView9, ImageView imageView10, ImageView imageView11, ImageView imageView12, ImageView imageView13, ImageView imageView14, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, int variant) {
        this.variant = variant;
        root = linearLayout;
        frame1 = frameLayout;
        frame2 = frameLayout2;
        frame3 = frameLayout3;
        frame4 = frameLayout4;
        frame5 = frameLayout5;
        frame6 = frameLayout6;
        frame7 = frameLayout7;
        icon1 = imageView;
        icon2 = imageView2;
        icon3 = imageView3;
        icon4 = imageView4;
        icon5 = imageView5;
        icon6 = imageView6;
        icon7 = imageView7;
        icon8 = imageView8;
        icon9 = imageView9;
        icon10 = imageView10;
        icon11 = imageView11;
        icon12 = imageView12;
        icon13 = imageView13;
        icon14 = imageView14;
        label1 = textView;
        label2 = textView2;
        label3 = textView3;
        label4 = textView4;
        label5 = textView5;
        label6 = textView6;
        label7 = textView7;
    }

    @Override
    public final View getRoot() {
        int variant = this.variant;
        return root;
    }

}
