/*
 * Binds the child views of a route menu layout to fields, in one of two layout variants that share
 * the same fields. The static bind method finds each required child by id in a fixed order and
 * builds a variant 1 binding whose root is a CardView. The second constructor builds variant 0,
 * whose root is an AccessibilityConstraint kept in the cancelButton field. Most fields are typed
 * View because the two variants put different widget types under the same names. getRoot picks the
 * root by layoutVariant, so any new constructor must set it to match where it stores the root.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dradabex.R;
import com.dradabex.ui.custom.guester.AccessibilityConstraint;
import com.dradabex.ui.custom.widget.auto.AutoExecuteButton;
import com.google.android.material.button.MaterialButton;

public final class RouteMenuBinding implements ViewBinding {
    /**
     * Records which constructor filled the fields: 1 for the one bind uses, 0 for the
     * AccessibilityConstraint one; getRoot returns cancelButton for 0 and rootCard for any other
     * value.
     */
    public final int layoutVariant;

    /**
     * The root in variant 1; in variant 0 it holds the CardView passed to that constructor, and
     * getRoot does not return it.
     */
    public final CardView rootCard;

    /**
     * The route cancel button in variant 1, but the root AccessibilityConstraint in variant 0,
     * which getRoot casts back.
     */
    public final View cancelButton;

    /**
     * An AutoExecuteButton in variant 1 and an ImageView in variant 0, hence the View type.
     */
    public final View startButton;

    public final View startedCancelButton;

    public final View startedShowButton;

    public final View startedMenuLayout;

    public final View stepsButton;

    public final View dividerVertical;

    public final FrameLayout routeSummaryFrame;

    public final FrameLayout speedLimitFrame;

    public final View startMenuLayout;

    public final ImageView loopImage;

    /**
     * A TextView in variant 1 and an ImageView in variant 0.
     */
    public final View distanceText;

    /**
     * A TextView in variant 1 and a FrameLayout in variant 0.
     */
    public final View durationText;

    /**
     * A TextView in variant 1 and a plain View in variant 0.
     */
    public final View speedUnitText;

    public final View nextStopText;

    /**
     * A TextView in variant 1 and a RecyclerView in variant 0.
     */
    public final View speedValueText;

    /**
     * A TextView in variant 1 and a CardView in variant 0.
     */
    public final View summaryText;

    public final View estDurationText;

    public final View estDistanceText;

    /**
     * Builds variant 1; bind calls it only after every listed view was found, so no argument is
     * null on that path.
     */
    public RouteMenuBinding(CardView rootView, MaterialButton cancelButton,
                             AutoExecuteButton startButton, MaterialButton startedCancelButton,
                             MaterialButton startedShowButton, MaterialButton stepsButton,
                             ConstraintLayout startedMenuLayout, View dividerVertical,
                             FrameLayout routeSummaryFrame, FrameLayout speedLimitFrame,
                             ImageView loopImage, LinearLayout startMenuLayout, TextView distanceText,
                             TextView durationText, TextView estDistanceText,
                             TextView estDurationText, TextView nextStopText,
                             TextView summaryText, TextView speedUnitText, TextView speedValueText) {
        // Marks variant 1 so that getRoot returns rootCard.
        this.layoutVariant = 1;
        this.rootCard = rootView;
        this.cancelButton = cancelButton;
        this.startButton = startButton;
        this.startedCancelButton = startedCancelButton;
        this.startedShowButton = startedShowButton;
        this.stepsButton = stepsButton;
        this.startedMenuLayout = startedMenuLayout;
        this.dividerVertical = dividerVertical;
        this.routeSummaryFrame = routeSummaryFrame;
        this.speedLimitFrame = speedLimitFrame;
        this.loopImage = loopImage;
        this.startMenuLayout = startMenuLayout;
        this.distanceText = distanceText;
        this.durationText = durationText;
        this.estDistanceText = estDistanceText;
        this.estDurationText = estDurationText;
        this.nextStopText = nextStopText;
        this.summaryText = summaryText;
        this.speedUnitText = speedUnitText;
        this.speedValueText = speedValueText;
    }

    /**
     * Finds every required child of rootView by id and returns a variant 1 binding, or throws
     * NullPointerException naming the first id that was not found; rootView itself must be a
     * CardView, or the final cast throws ClassCastException.
     */
    public static RouteMenuBinding bind(View rootView) {
        int id;
        // Every failed lookup breaks out of this block to the single throw below; id is set before
        // each lookup, so after a break it still holds the id that failed.
        missingId:
        {
            // Lookups run in this order, so when several views are missing the earliest is
            // reported, e.g. with both button_route_start and text_route_summary absent the
            // message names button_route_start.
            id = R.id.button_route_cancel;
            // findChildViewById returns null rather than throwing when no descendant has the id,
            // which is what each null check relies on.
            MaterialButton cancelButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }
            id = R.id.button_route_start;
            AutoExecuteButton startButton = (AutoExecuteButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (startButton == null) {
                break missingId;
            }
            id = R.id.button_route_started_cancel;
            MaterialButton startedCancelButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (startedCancelButton == null) {
                break missingId;
            }
            id = R.id.button_route_started_show;
            MaterialButton startedShowButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (startedShowButton == null) {
                break missingId;
            }
            id = R.id.button_route_steps;
            MaterialButton stepsButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (stepsButton == null) {
                break missingId;
            }
            id = R.id.constraint_route_menu_started;
            ConstraintLayout startedMenuLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (startedMenuLayout == null) {
                break missingId;
            }
            // Required but not kept in the binding.
            id = R.id.container_stats;
            if ((ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.divider_vertical;
            View dividerVertical = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (dividerVertical == null) {
                break missingId;
            }
            id = R.id.frame_route_summary;
            FrameLayout routeSummaryFrame = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (routeSummaryFrame == null) {
                break missingId;
            }
            id = R.id.frame_speed_limit;
            FrameLayout speedLimitFrame = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (speedLimitFrame == null) {
                break missingId;
            }
            id = R.id.image_view_route_loop;
            ImageView loopImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (loopImage == null) {
                break missingId;
            }
            // Required but not kept in the binding.
            id = R.id.linear_route_menu_header;
            if ((LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.linear_route_menu_start;
            LinearLayout startMenuLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (startMenuLayout == null) {
                break missingId;
            }
            id = R.id.text_route_distance;
            TextView distanceText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (distanceText == null) {
                break missingId;
            }
            id = R.id.text_route_duration;
            TextView durationText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (durationText == null) {
                break missingId;
            }
            id = R.id.text_route_est_distance;
            TextView estDistanceText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (estDistanceText == null) {
                break missingId;
            }
            id = R.id.text_route_est_duration;
            TextView estDurationText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (estDurationText == null) {
                break missingId;
            }
            id = R.id.text_route_next_stop;
            TextView nextStopText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (nextStopText == null) {
                break missingId;
            }
            id = R.id.text_route_summary;
            TextView summaryText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (summaryText == null) {
                break missingId;
            }
            // Required but not kept in the binding.
            id = R.id.text_speed_limit;
            if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.text_speed_unit;
            TextView speedUnitText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (speedUnitText == null) {
                break missingId;
            }
            id = R.id.text_speed_value;
            TextView speedValueText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (speedValueText == null) {
                break missingId;
            }
            // Reached only when all lookups succeeded; the cast here is where a non-CardView root
            // fails.
            return new RouteMenuBinding((CardView) rootView, cancelButton, startButton,
                    startedCancelButton, startedShowButton, stepsButton, startedMenuLayout,
                    dividerVertical, routeSummaryFrame, speedLimitFrame, loopImage, startMenuLayout,
                    distanceText, durationText, estDistanceText, estDurationText, nextStopText,
                    summaryText, speedUnitText, speedValueText);
        }
        // getResourceName turns the numeric id into its resource name for the message; only a
        // break above reaches this line.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Returns the root stored by whichever constructor ran, chosen by layoutVariant.
     */
    @Override
    public final View getRoot() {
        switch (layoutVariant) {
            case 0:

                // Variant 0 keeps its root in cancelButton, so this cast holds for any binding
                // built by that constructor.
                return (AccessibilityConstraint) this.cancelButton;
            default:

                // Variant 1, and any other value, use rootCard.
                return this.rootCard;
        }
    }

    /**
     * Binds layout variant 0, whose root is an {@link AccessibilityConstraint}; its views are kept
     * in the same fields as the other variant.
     */
    public RouteMenuBinding(AccessibilityConstraint cancelButton, ImageView loopImage, ImageView startButton,
                             FrameLayout routeSummaryFrame, CardView rootCard, FrameLayout speedLimitFrame,
                             View dividerVertical, FrameLayout durationText, CardView summaryText,
                             FrameLayout estDistanceText, FrameLayout estDurationText, FrameLayout nextStopText,
                             ImageView startedCancelButton, ImageView startedShowButton, ImageView stepsButton,
                             ImageView startedMenuLayout, ImageView startMenuLayout, ImageView distanceText,
                             RecyclerView speedValueText, View speedUnitText) {
        // Marks variant 0 so that getRoot returns cancelButton, the field that holds this
        // constructor's root.
        this.layoutVariant = 0;
        this.cancelButton = cancelButton;
        this.loopImage = loopImage;
        this.startButton = startButton;
        this.routeSummaryFrame = routeSummaryFrame;
        this.rootCard = rootCard;
        this.speedLimitFrame = speedLimitFrame;
        this.dividerVertical = dividerVertical;
        this.durationText = durationText;
        this.summaryText = summaryText;
        this.estDistanceText = estDistanceText;
        this.estDurationText = estDurationText;
        this.nextStopText = nextStopText;
        this.startedCancelButton = startedCancelButton;
        this.startedShowButton = startedShowButton;
        this.stepsButton = stepsButton;
        this.startedMenuLayout = startedMenuLayout;
        this.startMenuLayout = startMenuLayout;
        this.distanceText = distanceText;
        this.speedValueText = speedValueText;
        this.speedUnitText = speedUnitText;
    }

}
