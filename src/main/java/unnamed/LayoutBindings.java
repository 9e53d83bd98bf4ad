/*
 * Binds layouts to typed view references. Static factories either inflate a layout or take an
 * existing view, then look up the required children by ID. If a child is missing they throw and
 * name the first missing one; otherwise they build a binding whose type tells getRoot how to cast
 * the stored root. Four generic slots hold the views, so the slot that holds the root depends on
 * the constructor used. That slot must match the cast getRoot applies for the type.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dradabex.R;

public final class LayoutBindings implements ViewBinding {
    public final View rootView;
    public final View thirdView;
    public final View secondView;
    /**
     * Typed as Object so it can also hold whatever the six-argument constructor is given.
     */
    public final Object fourthView;
    /**
     * Chooses the root cast in getRoot. Each factory passes a fixed value, and the RecyclerView
     * constructor always uses 1.
     */
    public final int type;

    /**
     * Puts the FrameLayout in secondView and the ProgressBar in thirdView, the opposite of how the
     * other constructors map their second and third arguments.
     */
    public LayoutBindings(ConstraintLayout constraintLayout, FrameLayout frameLayout, ProgressBar progressBar, RecyclerView recyclerView) {
        this.type = 1;
        this.rootView = constraintLayout;
        this.secondView = frameLayout;
        this.thirdView = progressBar;
        this.fourthView = recyclerView;
    }

    public LayoutBindings(ConstraintLayout constraintLayout, View view, ViewGroup viewGroup, ViewBinding rootViewProvider, Object obj, int i) {
        this.type = i;
        this.rootView = constraintLayout;
        this.thirdView = view;
        this.secondView = viewGroup;
        this.fourthView = obj;
    }

    /**
     * The second argument goes to thirdView and the third to secondView, while the root goes to
     * rootView, where getRoot reads it for every type except 8.
     */
    public LayoutBindings(ViewGroup viewGroup, View view, View view2, View view3, int i) {
        this.type = i;
        this.rootView = viewGroup;
        this.thirdView = view;
        this.secondView = view2;
        this.fourthView = view3;
    }

    /**
     * Binds an existing compass layout whose root must be a LinearLayout. The card, frame and icon
     * are looked up in that order.
     */
    public static LayoutBindings bindMapCompass(View view) {
        int i;
        int i1 = R.id.card_map_compass;
        CardView cardView = (CardView) ViewBindings.findChildViewById(view, R.id.card_map_compass);
        // Each nested check first records the ID it is about to test, so i always names the first
        // missing child. If the card is absent, the frame and icon are never looked up.
        if (cardView != null) {
            int i2 = R.id.frame_map_compass;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.frame_map_compass);
            if (frameLayout != null) {
                int i3 = R.id.icon_map_compass;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.icon_map_compass);
                if (imageView != null) {
                    return new LayoutBindings((LinearLayout) view, cardView, frameLayout, imageView, 5);
                }
                i = i3;
            } else {
                i = i2;
            }
        } else {
            i = i1;
        }
        // Reports the missing child by resource name rather than raw numeric ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static LayoutBindings bindMapMarker(View view) {
        FrameLayout frameLayout = (FrameLayout) view;
        int i = R.id.image_view_map_marker_move;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.image_view_map_marker_move);
        if (imageView != null) {
            int i2 = R.id.image_view_map_marker_stop;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.image_view_map_marker_stop);
            if (imageView2 != null) {
                // The ViewGroup cast steers overload resolution to the ViewGroup-first
                // constructor. Without it, two FrameLayout arguments would pick the
                // FrameLayout-first constructor, which puts the ImageView in rootView, and
                // getRoot's type 6 cast would throw ClassCastException.
                return new LayoutBindings((ViewGroup) frameLayout, frameLayout, imageView, imageView2, 6);
            }
            i = i2;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Here the root is itself the CardView. Four children must exist, checked in this order: icon,
     * linear layout, progress bar, then text.
     */
    public static LayoutBindings bindMapNoData(View view) {
        CardView cardView = (CardView) view;
        int i = R.id.image_view_msg_map_no_data;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.image_view_msg_map_no_data);
        if (imageView != null) {
            int i2 = R.id.linear_msg_map_no_data;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linear_msg_map_no_data);
            if (linearLayout != null) {
                int i3 = R.id.progress_map;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress_map);
                if (progressBar != null) {
                    int i4 = R.id.text_msg_map_no_data;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.text_msg_map_no_data);
                    if (textView != null) {
                        // CardView is a FrameLayout, so these casts are again needed to pick the
                        // ViewGroup-first constructor and put the card in rootView for getRoot's
                        // type 7 cast.
                        return new LayoutBindings((ViewGroup) cardView, (View) cardView, (View) linearLayout, (View) progressBar, 7);
                    }
                    i = i4;
                } else {
                    i = i3;
                }
            } else {
                i = i2;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static LayoutBindings inflateSearchSaved(LayoutInflater layoutInflater) {
        int i;
        // Inflates with no parent, so the root gets no parent-derived layout params. Passing false
        // leaves it to the caller to add the view to a container.
        View inflate = layoutInflater.inflate(R.layout.item_search_saved, (ViewGroup) null, false);
        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
        int i2 = R.id.frame_nav_query;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.frame_nav_query);
        if (linearLayout != null) {
            int i3 = R.id.frame_nav_query_delete;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.frame_nav_query_delete);
            if (frameLayout != null) {
                int i4 = R.id.text_nav_query;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.text_nav_query);
                if (textView != null) {
                    // Type 13 falls to getRoot's default case, which casts the root to
                    // ConstraintLayout.
                    return new LayoutBindings(constraintLayout, constraintLayout, frameLayout, textView, 13);
                }
                i = i4;
            } else {
                i = i3;
            }
        } else {
            i = i2;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public static LayoutBindings inflateGuideCategoryTab(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        int i;
        // Passing the parent lets the inflater build layout params suited to it, while false keeps
        // the view detached until the caller adds it.
        View inflate = layoutInflater.inflate(R.layout.item_guide_category_tab, viewGroup, false);
        FrameLayout frameLayout = (FrameLayout) inflate;
        int i2 = R.id.text_guide_category_icon;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.text_guide_category_icon);
        if (textView != null) {
            int i3 = R.id.text_guide_category_name;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.text_guide_category_name);
            if (textView2 != null) {
                // Type 9 makes getRoot cast rootView to FrameLayout, and the ViewGroup-first
                // constructor puts the inflated root there.
                return new LayoutBindings((ViewGroup) frameLayout, frameLayout, textView, textView2, 9);
            }
            i = i3;
        } else {
            i = i2;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Same pattern as the guide tab: an icon and a label under a FrameLayout root, bound as type
     * 12.
     */
    public static LayoutBindings inflateNewsCategory(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        int i;
        View inflate = layoutInflater.inflate(R.layout.item_news_category, viewGroup, false);
        FrameLayout frameLayout = (FrameLayout) inflate;
        int i2 = R.id.icon_news_category;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.icon_news_category);
        if (imageView != null) {
            int i3 = R.id.text_news_category;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.text_news_category);
            if (textView != null) {
                return new LayoutBindings((ViewGroup) frameLayout, frameLayout, imageView, textView, 12);
            }
            i = i3;
        } else {
            i = i2;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        int i = this.type;
        View view2 = this.secondView;
        View view3 = this.rootView;
        switch (i) {
            case 0:
                return (ConstraintLayout) view3;
            case 1:
                return (ConstraintLayout) view3;
            case 2:
                return (ConstraintLayout) view3;
            case 3:
                return (ConstraintLayout) view3;
            case 4:
                return (ConstraintLayout) view3;
            case 5:
                return (LinearLayout) view3;
            case 6:
                return (FrameLayout) view3;
            case 7:
                return (CardView) view3;
            case 8:
                return (FrameLayout) view2;
            case 9:
                return (FrameLayout) view3;
            case 10:
                return (LinearLayout) view3;
            case 11:
                return (LinearLayout) view3;
            case 12:
                return (FrameLayout) view3;
            default:
                return (ConstraintLayout) view3;
        }
    }

    /**
     * Unlike the others, this constructor puts its first argument in secondView and its third in
     * rootView. That layout matches getRoot's type 8, the only case that reads secondView.
     */
    public LayoutBindings(FrameLayout frameLayout, FrameLayout frameLayout2, View view, View view2, int i) {
        this.type = i;
        this.secondView = frameLayout;
        this.fourthView = frameLayout2;
        this.rootView = view;
        this.thirdView = view2;
    }
}
