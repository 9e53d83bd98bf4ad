/*
 * One ViewBinding class serves three different layouts. Each constructor sets layoutVariant to 0,
 * 1 or 2 and stores that layout's views into the same generically named fields, so in variants 1
 * and 2 a field's name often does not match the widget it holds. getRoot switches on layoutVariant
 * to cast rootView back to that layout's root type. Callers must know which constructor built an
 * instance before casting any field.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dradabex.ui.custom.guester.AccessibilityConstraint;

public final class LayoutBinding implements ViewBinding {
    /**
     * Holds a CardView in variant 0, a plain View in variant 1 and a ComposeView in variant 2.
     */
    public final View headerView;
    /**
     * frameFirst to frameEighth hold FrameLayouts in variants 0 and 1. In variant 2, frameFirst to
     * frameSixth hold ComposeViews and frameSeventh and frameEighth hold LinearLayouts.
     */
    public final ViewGroup frameFirst;
    public final ViewGroup frameSecond;
    public final ViewGroup frameThird;
    public final ViewGroup frameFourth;
    public final ViewGroup frameFifth;
    public final ViewGroup frameSixth;
    public final ViewGroup frameSeventh;
    public final ViewGroup frameEighth;
    public final LinearLayout linearColumns;
    /**
     * Holds a HorizontalScrollView in variant 0, a FrameLayout in variant 1 and a LinearLayout in
     * variant 2.
     */
    public final ViewGroup scrollView;
    /**
     * Holds a ListView in variant 0, a FrameLayout in variant 1 and a LinearLayout in variant 2.
     */
    public final ViewGroup listView;
    /**
     * Holds a ProgressBar in variant 0, a FrameLayout in variant 1 and a LinearLayout in variant
     * 2.
     */
    public final View progressBar;
    /**
     * Holds a RecyclerView in variant 0, an ImageView in variant 1 and a LinearLayout in variant
     * 2.
     */
    public final View recyclerView;
    /**
     * Holds a TextView in variants 0 and 2 but an ImageView in variant 1.
     */
    public final View footerText;
    /**
     * Holds a TextView in variant 0, an ImageView in variant 1 and a LinearLayout in variant 2.
     */
    public final View captionText;
    public final ImageView iconOne;
    /**
     * iconTwo and iconThree hold ImageViews in variants 0 and 1 and LinearLayouts in variant 2.
     */
    public final View iconTwo;
    public final View iconThree;
    /**
     * Holds an ImageView in variants 0 and 1 but a second ScrollView in variant 2.
     */
    public final View iconFour;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * Root of whichever layout was bound; getRoot casts it using layoutVariant.
     */
    public final ViewGroup rootView;
    /**
     * Set by the constructor used: 0 for the ConstraintLayout root, 1 for the
     * AccessibilityConstraint root and 2 for the ScrollView root.
     */
    public final int layoutVariant;

    public LayoutBinding(ConstraintLayout view, CardView cardView, FrameLayout frameLayout, FrameLayout frameLayout2, FrameLayout frameLayout3, FrameLayout frameLayout4, FrameLayout frameLayout5, FrameLayout frameLayout6, FrameLayout frameLayout7, FrameLayout frameLayout8, LinearLayout linearLayout, HorizontalScrollView scrollView, ListView listView, ProgressBar progressBar, RecyclerView recyclerView, TextView textView, TextView textView2, TextView textView3, TextView textView4, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4) {
        // Variant 0: the four TextViews go in order to titleText, subtitleText, footerText and
        // captionText, and the four ImageViews to iconOne through iconFour.
        this.layoutVariant = 0;
        this.rootView = view;
        this.headerView = cardView;
        this.frameFirst = frameLayout;
        this.frameSecond = frameLayout2;
        this.frameThird = frameLayout3;
        this.frameFourth = frameLayout4;
        this.frameFifth = frameLayout5;
        this.frameSixth = frameLayout6;
        this.frameSeventh = frameLayout7;
        this.frameEighth = frameLayout8;
        this.linearColumns = linearLayout;
        this.scrollView = scrollView;
        this.listView = listView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.footerText = textView3;
        this.captionText = textView4;
        this.iconOne = imageView;
        this.iconTwo = imageView2;
        this.iconThree = imageView3;
        this.iconFour = imageView4;
    }

    public LayoutBinding(AccessibilityConstraint accessibilityConstraint, View view, FrameLayout frameLayout, FrameLayout frameLayout2, FrameLayout frameLayout3, FrameLayout frameLayout4, FrameLayout frameLayout5, FrameLayout frameLayout6, FrameLayout frameLayout7, FrameLayout frameLayout8, FrameLayout frameLayout9, FrameLayout frameLayout10, FrameLayout frameLayout11, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7, LinearLayout linearLayout, TextView textView, TextView textView2) {
        // Variant 1: the ninth to eleventh FrameLayouts go to scrollView, listView and
        // progressBar, and the fifth to seventh ImageViews go to recyclerView, footerText and
        // captionText.
        this.layoutVariant = 1;
        this.rootView = accessibilityConstraint;
        this.headerView = view;
        this.frameFirst = frameLayout;
        this.frameSecond = frameLayout2;
        this.frameThird = frameLayout3;
        this.frameFourth = frameLayout4;
        this.frameFifth = frameLayout5;
        this.frameSixth = frameLayout6;
        this.frameSeventh = frameLayout7;
        this.frameEighth = frameLayout8;
        this.scrollView = frameLayout9;
        this.listView = frameLayout10;
        this.progressBar = frameLayout11;
        this.iconOne = imageView;
        this.iconTwo = imageView2;
        this.iconThree = imageView3;
        this.iconFour = imageView4;
        this.recyclerView = imageView5;
        this.footerText = imageView6;
        this.captionText = imageView7;
        this.linearColumns = linearLayout;
        this.titleText = textView;
        this.subtitleText = textView2;
    }

    public LayoutBinding(ScrollView scrollView, ComposeView composeView, ComposeView composeView2, ComposeView composeView3, ComposeView composeView4, ComposeView composeView5, ComposeView composeView6, ComposeView composeView7, ImageView imageView, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, LinearLayout linearLayout6, LinearLayout linearLayout7, LinearLayout linearLayout8, LinearLayout linearLayout9, LinearLayout linearLayout10, ScrollView scrollView2, TextView textView, TextView textView2, TextView textView3) {
        // Variant 2: the first LinearLayout goes to linearColumns and the rest fill frameSeventh
        // through iconThree. The inner ScrollView goes to iconFour and the three TextViews to
        // titleText, subtitleText and footerText.
        this.layoutVariant = 2;
        this.rootView = scrollView;
        this.headerView = composeView;
        this.frameFirst = composeView2;
        this.frameSecond = composeView3;
        this.frameThird = composeView4;
        this.frameFourth = composeView5;
        this.frameFifth = composeView6;
        this.frameSixth = composeView7;
        this.iconOne = imageView;
        this.linearColumns = linearLayout;
        this.frameSeventh = linearLayout2;
        this.frameEighth = linearLayout3;
        this.scrollView = linearLayout4;
        this.listView = linearLayout5;
        this.progressBar = linearLayout6;
        this.recyclerView = linearLayout7;
        this.captionText = linearLayout8;
        this.iconTwo = linearLayout9;
        this.iconThree = linearLayout10;
        this.iconFour = scrollView2;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.footerText = textView3;
    }

    @Override
    public View getRoot() {
        // The default branch returns the ConstraintLayout root for variant 0 and for any other
        // value.
        switch (this.layoutVariant) {
            case 1:
                return (AccessibilityConstraint) this.rootView;
            case 2:
                return (ScrollView) this.rootView;
            default:
                return (ConstraintLayout) this.rootView;
        }
    }
}
