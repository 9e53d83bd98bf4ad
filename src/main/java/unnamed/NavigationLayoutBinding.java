/*
 * Binds inflated Android view trees to one holder class that keeps a root view, seven child views
 * and an integer variant tag. Each typed constructor accepts the views of one layout shape and
 * fixes the variant, while a general constructor takes any views plus an explicit variant. The two
 * static bind methods look up required children by ID, fail with a NullPointerException naming the
 * first ID not found, and otherwise build a holder. getRoot later uses the variant to check the
 * root's type. Field names do not describe the same view in every variant, so callers must know
 * which constructor filled a holder.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dradabex.R;
import com.google.android.material.button.MaterialButton;

public final class NavigationLayoutBinding implements ViewBinding {

    /**
     * rootView is the tree's top view in every variant, and getRoot casts it according to variant.
     * bindRouteLayout stores the same object again in rootLayout, and bindReportLayout stores it
     * again in instructionsText.
     */
    public final ViewGroup rootView;
    public final View maneuverImage;
    public final View rootLayout;

    /**
     * headlineLayout is typed as ViewGroup, so every constructor must supply a container here; the
     * typed constructors pass a FrameLayout or a LinearLayout.
     */
    public final ViewGroup headlineLayout;

    public final View thenLayout;

    public final View thenImage;

    public final View stepCounterText;

    public final View instructionsText;

    /**
     * variant records which constructor built the holder. The typed constructors set 1, 2, 3, 5, 7
     * or 8, bindReportLayout passes 6 to the general constructor, and any other value can arrive
     * only through that general constructor.
     */
    public final int variant;


    /**
     * Variant 1: ConstraintLayout root with three ComposeViews, a second ConstraintLayout, two
     * FrameLayouts and a TextView. The ComposeViews land in rootLayout, thenImage and
     * instructionsText, and the inner ConstraintLayout lands in maneuverImage.
     */
    public NavigationLayoutBinding(ConstraintLayout constraintLayout, ComposeView composeView,
                                   ComposeView composeView2, ComposeView composeView3, ConstraintLayout constraintLayout2,
                                   FrameLayout frameLayout, FrameLayout frameLayout2, TextView textView) {
        this.variant = 1;
        this.rootView = constraintLayout;
        this.rootLayout = composeView;
        this.thenImage = composeView2;
        this.instructionsText = composeView3;
        this.maneuverImage = constraintLayout2;
        this.headlineLayout = frameLayout;
        this.thenLayout = frameLayout2;
        this.stepCounterText = textView;
    }

    /**
     * Variant 2: ConstraintLayout root with two MaterialButtons in maneuverImage and rootLayout, a
     * FrameLayout, an ImageView in thenImage, a RecyclerView in thenLayout and two TextViews. Java
     * picks this overload over variant 1 from the static type of the second argument.
     */
    public NavigationLayoutBinding(ConstraintLayout constraintLayout, MaterialButton materialButton,
                                   MaterialButton materialButton2, FrameLayout frameLayout, ImageView imageView,
                                   RecyclerView recyclerView, TextView textView, TextView textView2) {
        this.variant = 2;
        this.rootView = constraintLayout;
        this.maneuverImage = materialButton;
        this.rootLayout = materialButton2;
        this.headlineLayout = frameLayout;
        this.thenImage = imageView;
        this.thenLayout = recyclerView;
        this.stepCounterText = textView;
        this.instructionsText = textView2;
    }

    /**
     * Variant 3: ScrollView root with six LinearLayouts and one TextView. Here thenImage and
     * instructionsText hold LinearLayouts, and only stepCounterText holds a TextView.
     */
    public NavigationLayoutBinding(ScrollView rootView, LinearLayout imgViewMapManeuver,
                                   LinearLayout imgBtnMapLegend, LinearLayout linearRouteHeadline, LinearLayout linearRouteThen,
                                   LinearLayout textInstructions, LinearLayout textStepCounter, TextView body) {
        this.variant = 3;
        this.rootView = rootView;
        this.maneuverImage = imgViewMapManeuver;
        this.rootLayout = imgBtnMapLegend;
        this.headlineLayout = linearRouteHeadline;
        this.thenLayout = linearRouteThen;
        this.thenImage = textInstructions;
        this.instructionsText = textStepCounter;
        this.stepCounterText = body;
    }

    /**
     * Variant 5, used by bindRouteLayout: LinearLayout root, two ImageViews, three LinearLayouts
     * and two TextViews. The first ImageView goes to thenImage and the second to maneuverImage.
     * Likewise, the first TextView goes to stepCounterText and the second to instructionsText.
     */
    public NavigationLayoutBinding(LinearLayout linearLayout, ImageView imageView, ImageView imageView2,
                                   LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4,
                                   TextView textView, TextView textView2) {
        this.variant = 5;
        this.rootView = linearLayout;
        this.thenImage = imageView;
        this.maneuverImage = imageView2;
        this.rootLayout = linearLayout2;
        this.headlineLayout = linearLayout3;
        this.thenLayout = linearLayout4;
        this.stepCounterText = textView;
        this.instructionsText = textView2;
    }

    /**
     * Stores its arguments unchanged, including a caller-chosen variant. The caller must pass a
     * variant that matches the root's class, since getRoot casts by variant; for example, a
     * LinearLayout root given variant 6 makes getRoot throw ClassCastException.
     */
    public NavigationLayoutBinding(ViewGroup rootView, ViewGroup maneuverImage, ViewGroup rootLayout,
                                   ViewGroup headlineLayout, ViewGroup thenLayout, View thenImage,
                                   View stepCounterText, View instructionsText, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.maneuverImage = maneuverImage;
        this.rootLayout = rootLayout;
        this.headlineLayout = headlineLayout;
        this.thenLayout = thenLayout;
        this.thenImage = thenImage;
        this.stepCounterText = stepCounterText;
        this.instructionsText = instructionsText;
    }

    /**
     * Variant 7: CardView root. The ProgressBar is stored in rootLayout, the FrameLayout in
     * headlineLayout, and the last argument, typed only as View, in thenLayout.
     */
    public NavigationLayoutBinding(CardView rootView, FrameLayout cardResult, ImageView imageView2, ImageView imageView3, ProgressBar layoutProgress, TextView textView3, TextView textView4, View textView5) {
        this.variant = 7;
        this.rootView = rootView;
        this.headlineLayout = cardResult;
        this.thenImage = imageView2;
        this.maneuverImage = imageView3;
        this.rootLayout = layoutProgress;
        this.stepCounterText = textView3;
        this.instructionsText = textView4;
        this.thenLayout = textView5;
    }

    /**
     * Variant 8: ScrollView root, plus a second ScrollView stored in instructionsText and a
     * ComposeView in maneuverImage. It differs from the variant 3 overload in its second and third
     * parameter types, so static argument types select between them.
     */
    public NavigationLayoutBinding(ScrollView scrollView, ComposeView composeView, ImageView imageView,
                                   LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3,
                                   ScrollView scrollView2, TextView textView) {
        this.variant = 8;
        this.rootView = scrollView;
        this.maneuverImage = composeView;
        this.thenImage = imageView;
        this.rootLayout = linearLayout;
        this.headlineLayout = linearLayout2;
        this.thenLayout = linearLayout3;
        this.instructionsText = scrollView2;
        this.stepCounterText = textView;
    }

    @Override
    public final View getRoot() {
        // Each cast returns the same object but throws ClassCastException if the root is not the
        // class expected for variant, so a holder built with a mismatched variant fails here.
        // Variant 8 has no case and falls to default, which expects a ScrollView and matches its
        // constructor. Variants 0 and 4 can only come from the general constructor.
        return switch (variant) {
            case 0 -> (ConstraintLayout) rootView;
            case 1 -> (ConstraintLayout) rootView;
            case 2 -> (ConstraintLayout) rootView;
            case 3 -> (ScrollView) rootView;
            case 4 -> (ScrollView) rootView;
            case 5 -> (LinearLayout) rootView;
            case 6 -> (ScrollView) rootView;
            case 7 -> (CardView) rootView;
            default -> (ScrollView) rootView;
        };
    }

    /**
     * Binds the report layout, whose root must be a ScrollView. Twelve children are looked up in
     * fixed order, six ImageViews and then six LinearLayouts. Each successful lookup nests the
     * next, so the first null stops the search: its ID is stored in id, and break leaves the
     * labelled block for the shared throw. For example, if img_view_report_police is absent, the
     * three earlier IDs resolve, id is set to img_view_report_police, and no later ID is looked
     * up.
     */
    public static NavigationLayoutBinding bindReportLayout(View rootView) {
        int id;
        missingId:
        {
            ImageView imgViewReportAccident = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.img_view_report_accident);
            if (imgViewReportAccident != null) {
                ImageView imgViewReportHazard = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.img_view_report_hazard);
                if (imgViewReportHazard != null) {
                    ImageView imgViewReportObject = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.img_view_report_object);
                    if (imgViewReportObject != null) {
                        ImageView imgViewReportPolice = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.img_view_report_police);
                        if (imgViewReportPolice != null) {
                            ImageView imgViewReportRoadClosed = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.img_view_report_road_closed);
                            if (imgViewReportRoadClosed != null) {
                                ImageView imgViewReportTrafficJam = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.img_view_report_traffic_jam);
                                if (imgViewReportTrafficJam != null) {
                                    LinearLayout linearReportAccident = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.linear_report_accident);
                                    if (linearReportAccident != null) {
                                        LinearLayout linearReportHazard = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.linear_report_hazard);
                                        if (linearReportHazard != null) {
                                            LinearLayout linearReportObject = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.linear_report_object);
                                            if (linearReportObject != null) {
                                                LinearLayout linearReportPolice = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.linear_report_police);
                                                if (linearReportPolice != null) {
                                                    LinearLayout linearReportRoadClosed = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.linear_report_road_closed);
                                                    if (linearReportRoadClosed != null) {
                                                        LinearLayout linearReportTrafficJam = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.linear_report_traffic_jam);
                                                        if (linearReportTrafficJam != null) {

                                                            // The root and the six LinearLayouts go to the
                                                            // general constructor with variant 6. The root fills
                                                            // both rootView and instructionsText. The rows fill
                                                            // maneuverImage, rootLayout, headlineLayout,
                                                            // thenLayout, thenImage and stepCounterText in that
                                                            // order. The ScrollView cast runs only after every
                                                            // lookup has succeeded, and throws
                                                            // ClassCastException for any other root type.
                                                            return new NavigationLayoutBinding((ScrollView) rootView,
                                                                    linearReportAccident,
                                                                    linearReportHazard,
                                                                    linearReportObject,
                                                                    linearReportPolice,
                                                                    linearReportRoadClosed,
                                                                    linearReportTrafficJam,
                                                                    (ScrollView) rootView,
                                                                    6);
                                                        }
                                                        id = R.id.linear_report_traffic_jam;
                                                        break missingId;
                                                    }
                                                    id = R.id.linear_report_road_closed;
                                                    break missingId;
                                                }
                                                id = R.id.linear_report_police;
                                                break missingId;
                                            }
                                            id = R.id.linear_report_object;
                                            break missingId;
                                        }
                                        id = R.id.linear_report_hazard;
                                        break missingId;
                                    }
                                    id = R.id.linear_report_accident;
                                    break missingId;
                                }
                                id = R.id.img_view_report_traffic_jam;
                                break missingId;
                            }
                            id = R.id.img_view_report_road_closed;
                            break missingId;
                        }
                        id = R.id.img_view_report_police;
                        break missingId;
                    }
                    id = R.id.img_view_report_object;
                    break missingId;
                }
                id = R.id.img_view_report_hazard;
                break missingId;
            }
            id = R.id.img_view_report_accident;
        }
        // Reached whenever a lookup fails, either by a break or, for the first ID, by falling off
        // the end of the block. id then holds the failing ID, and getResourceName expands it into
        // the full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Binds the route layout the same way: seven children are looked up in order, and the first
     * missing one ends the search with a NullPointerException naming its ID. The root must be a
     * LinearLayout, and it fills both rootView and rootLayout of the variant 5 holder.
     */
    public static NavigationLayoutBinding bindRouteLayout(View rootView) {
        int id;
        missingId:
        {
            ImageView imgViewMapManeuver = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.img_view_map_maneuver);
            if (imgViewMapManeuver != null) {
                ImageView imgViewMapThen = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.img_view_map_then);
                if (imgViewMapThen != null) {
                    LinearLayout linearRouteHeadline = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.linear_route_headline);
                    if (linearRouteHeadline != null) {
                        LinearLayout linearRouteThen = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.linear_route_then);
                        if (linearRouteThen != null) {
                            TextView textInstructions = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.text_instructions);
                            if (textInstructions != null) {
                                TextView textRouteThen = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.text_route_then);
                                if (textRouteThen != null) {
                                    TextView textStepCounter = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.text_step_counter);
                                    if (textStepCounter != null) {
                                        // Arguments map by the variant 5 constructor's positions.
                                        // imgViewMapManeuver goes into thenImage, imgViewMapThen
                                        // into maneuverImage, textInstructions into
                                        // stepCounterText, and textStepCounter into
                                        // instructionsText. Read these fields by that mapping, not
                                        // by the looked-up IDs.
                                        return new NavigationLayoutBinding((LinearLayout) rootView,
                                                imgViewMapManeuver,
                                                imgViewMapThen,
                                                (LinearLayout) rootView,
                                                linearRouteHeadline,
                                                linearRouteThen,
                                                textInstructions,
                                                textStepCounter);
                                    }
                                    id = R.id.text_step_counter;
                                    break missingId;
                                }
                                id = R.id.text_route_then;
                                break missingId;
                            }
                            id = R.id.text_instructions;
                            break missingId;
                        }
                        id = R.id.linear_route_then;
                        break missingId;
                    }
                    id = R.id.linear_route_headline;
                    break missingId;
                }
                id = R.id.img_view_map_then;
                break missingId;
            }
            id = R.id.img_view_map_maneuver;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
