/*
 * Binds the item_list_nearby layout to typed references for its twenty required child views.
 * inflate creates the CardView tree from the layout, optionally adds it to a parent and passes it
 * to bind. bind looks up each child by ID in a fixed order and hands all of them to the private
 * constructor in that same order. Since bind is the only caller, every instance has non-null
 * references for all twenty fields and the root. The first ID that cannot be found stops the
 * lookup and is named in a NullPointerException.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;
import com.google.android.material.button.MaterialButton;

/**
 * A view binding class for the item_list_nearby layout.
 */
public final class ItemListNearbyBinding implements ViewBinding {

    /**
     * Returned by getRoot. It is filled from bind's argument cast to CardView, so a root of
     * another class fails with ClassCastException.
     */
    @NonNull
    private final CardView rootView;

    /**
     * Like every public field here, set once in the constructor from a view bind found under its
     * own ID, so callers may use it without null checks.
     */
    @NonNull
    public final MaterialButton buttonNearbyDetails;

    @NonNull
    public final MaterialButton buttonNearbyDirections;

    @NonNull
    public final MaterialButton buttonNearbySave;

    /**
     * This and the views below are all required. Removing any of their IDs from the layout makes
     * every bind call throw, not just leave a field empty.
     */
    @NonNull
    public final FrameLayout framePoiHolder;

    @NonNull
    public final ImageView imageViewPlaceDetailsAddress;

    @NonNull
    public final ImageView imageViewPlaceDetailsOpenNow;

    @NonNull
    public final ImageView imageViewPlaceDetailsPhone;

    @NonNull
    public final ImageView imageViewPlaceDetailsRating;

    @NonNull
    public final ImageView imgViewItemListNearby;

    @NonNull
    public final LinearLayout linearPlaceDetails;

    @NonNull
    public final LinearLayout linearPlaceDetailsAddress;

    @NonNull
    public final LinearLayout linearPlaceDetailsOpenNow;

    @NonNull
    public final LinearLayout linearPlaceDetailsPhone;

    @NonNull
    public final LinearLayout linearPlaceDetailsRating;

    @NonNull
    public final TextView textListNearbyInfo;

    @NonNull
    public final TextView textListNearbyTitle;

    @NonNull
    public final TextView textPlaceDetailsAddress;

    @NonNull
    public final TextView textPlaceDetailsOpenNow;

    @NonNull
    public final TextView textPlaceDetailsPhone;

    @NonNull
    public final TextView textPlaceDetailsRating;

    /**
     * Parameters are matched by position alone. bind must pass the views in exactly this order,
     * and the compiler cannot catch two views of the same type being swapped, such as two
     * TextViews, which would silently bind the wrong view to a field.
     */
    private ItemListNearbyBinding(
            @NonNull CardView rootView,
            @NonNull MaterialButton buttonNearbyDetails,
            @NonNull MaterialButton buttonNearbyDirections,
            @NonNull MaterialButton buttonNearbySave,
            @NonNull FrameLayout framePoiHolder,
            @NonNull ImageView imageViewPlaceDetailsAddress,
            @NonNull ImageView imageViewPlaceDetailsOpenNow,
            @NonNull ImageView imageViewPlaceDetailsPhone,
            @NonNull ImageView imageViewPlaceDetailsRating,
            @NonNull ImageView imgViewItemListNearby,
            @NonNull LinearLayout linearPlaceDetails,
            @NonNull LinearLayout linearPlaceDetailsAddress,
            @NonNull LinearLayout linearPlaceDetailsOpenNow,
            @NonNull LinearLayout linearPlaceDetailsPhone,
            @NonNull LinearLayout linearPlaceDetailsRating,
            @NonNull TextView textListNearbyInfo,
            @NonNull TextView textListNearbyTitle,
            @NonNull TextView textPlaceDetailsAddress,
            @NonNull TextView textPlaceDetailsOpenNow,
            @NonNull TextView textPlaceDetailsPhone,
            @NonNull TextView textPlaceDetailsRating) {
        this.rootView = rootView;
        this.buttonNearbyDetails = buttonNearbyDetails;
        this.buttonNearbyDirections = buttonNearbyDirections;
        this.buttonNearbySave = buttonNearbySave;
        this.framePoiHolder = framePoiHolder;
        this.imageViewPlaceDetailsAddress = imageViewPlaceDetailsAddress;
        this.imageViewPlaceDetailsOpenNow = imageViewPlaceDetailsOpenNow;
        this.imageViewPlaceDetailsPhone = imageViewPlaceDetailsPhone;
        this.imageViewPlaceDetailsRating = imageViewPlaceDetailsRating;
        this.imgViewItemListNearby = imgViewItemListNearby;
        this.linearPlaceDetails = linearPlaceDetails;
        this.linearPlaceDetailsAddress = linearPlaceDetailsAddress;
        this.linearPlaceDetailsOpenNow = linearPlaceDetailsOpenNow;
        this.linearPlaceDetailsPhone = linearPlaceDetailsPhone;
        this.linearPlaceDetailsRating = linearPlaceDetailsRating;
        this.textListNearbyInfo = textListNearbyInfo;
        this.textListNearbyTitle = textListNearbyTitle;
        this.textPlaceDetailsAddress = textPlaceDetailsAddress;
        this.textPlaceDetailsOpenNow = textPlaceDetailsOpenNow;
        this.textPlaceDetailsPhone = textPlaceDetailsPhone;
        this.textPlaceDetailsRating = textPlaceDetailsRating;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root gets no layout parameters generated by a container and is not
     * attached anywhere.
     */
    @NonNull
    public static ItemListNearbyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemListNearbyBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so inflate returns the CardView itself. parent is passed
        // only so it can generate the root's layout parameters. Attaching is done afterwards by
        // addView.
        View root = inflater.inflate(R.layout.item_list_nearby, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts a tree inflated elsewhere, provided its root is a CardView and all twenty IDs exist
     * below it. The binding then holds references into that same tree.
     */
    @NonNull
    public static ItemListNearbyBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Each step stores the ID in id before searching, so breaking out on a null leaves id
        // pointing at the missing view and skips straight to the throw. The return is reached only
        // after all twenty lookups succeed. The lookups run in alphabetical order of ID name,
        // which decides which ID is reported when several are missing.
        missingId: {
            // The view type comes from the variable being assigned. If a view of an unrelated
            // class sits under this ID, the assignment throws ClassCastException rather than
            // reaching the null check.
            id = R.id.button_nearby_details;
            MaterialButton buttonNearbyDetails = ViewBindings.findChildViewById(rootView, id);
            if (buttonNearbyDetails == null) {
                break missingId;
            }

            id = R.id.button_nearby_directions;
            MaterialButton buttonNearbyDirections = ViewBindings.findChildViewById(rootView, id);
            if (buttonNearbyDirections == null) {
                break missingId;
            }

            id = R.id.button_nearby_save;
            MaterialButton buttonNearbySave = ViewBindings.findChildViewById(rootView, id);
            if (buttonNearbySave == null) {
                break missingId;
            }

            id = R.id.frame_poi_holder;
            FrameLayout framePoiHolder = ViewBindings.findChildViewById(rootView, id);
            if (framePoiHolder == null) {
                break missingId;
            }

            id = R.id.image_view_place_details_address;
            ImageView imageViewPlaceDetailsAddress = ViewBindings.findChildViewById(rootView, id);
            if (imageViewPlaceDetailsAddress == null) {
                break missingId;
            }

            id = R.id.image_view_place_details_open_now;
            ImageView imageViewPlaceDetailsOpenNow = ViewBindings.findChildViewById(rootView, id);
            if (imageViewPlaceDetailsOpenNow == null) {
                break missingId;
            }

            id = R.id.image_view_place_details_phone;
            ImageView imageViewPlaceDetailsPhone = ViewBindings.findChildViewById(rootView, id);
            if (imageViewPlaceDetailsPhone == null) {
                break missingId;
            }

            id = R.id.image_view_place_details_rating;
            ImageView imageViewPlaceDetailsRating = ViewBindings.findChildViewById(rootView, id);
            if (imageViewPlaceDetailsRating == null) {
                break missingId;
            }

            id = R.id.img_view_item_list_nearby;
            ImageView imgViewItemListNearby = ViewBindings.findChildViewById(rootView, id);
            if (imgViewItemListNearby == null) {
                break missingId;
            }

            // The five LinearLayout lookups start here, after the four ImageViews named
            // image_view_place_details and the one named img_view_item_list_nearby.
            id = R.id.linear_place_details;
            LinearLayout linearPlaceDetails = ViewBindings.findChildViewById(rootView, id);
            if (linearPlaceDetails == null) {
                break missingId;
            }

            id = R.id.linear_place_details_address;
            LinearLayout linearPlaceDetailsAddress = ViewBindings.findChildViewById(rootView, id);
            if (linearPlaceDetailsAddress == null) {
                break missingId;
            }

            id = R.id.linear_place_details_open_now;
            LinearLayout linearPlaceDetailsOpenNow = ViewBindings.findChildViewById(rootView, id);
            if (linearPlaceDetailsOpenNow == null) {
                break missingId;
            }

            id = R.id.linear_place_details_phone;
            LinearLayout linearPlaceDetailsPhone = ViewBindings.findChildViewById(rootView, id);
            if (linearPlaceDetailsPhone == null) {
                break missingId;
            }

            id = R.id.linear_place_details_rating;
            LinearLayout linearPlaceDetailsRating = ViewBindings.findChildViewById(rootView, id);
            if (linearPlaceDetailsRating == null) {
                break missingId;
            }

            id = R.id.text_list_nearby_info;
            TextView textListNearbyInfo = ViewBindings.findChildViewById(rootView, id);
            if (textListNearbyInfo == null) {
                break missingId;
            }

            id = R.id.text_list_nearby_title;
            TextView textListNearbyTitle = ViewBindings.findChildViewById(rootView, id);
            if (textListNearbyTitle == null) {
                break missingId;
            }

            id = R.id.text_place_details_address;
            TextView textPlaceDetailsAddress = ViewBindings.findChildViewById(rootView, id);
            if (textPlaceDetailsAddress == null) {
                break missingId;
            }

            id = R.id.text_place_details_open_now;
            TextView textPlaceDetailsOpenNow = ViewBindings.findChildViewById(rootView, id);
            if (textPlaceDetailsOpenNow == null) {
                break missingId;
            }

            // This is the nineteenth of twenty lookups. If both it and frame_poi_holder were
            // missing, the message would name frame_poi_holder, which fails at the fourth step.
            id = R.id.text_place_details_phone;
            TextView textPlaceDetailsPhone = ViewBindings.findChildViewById(rootView, id);
            if (textPlaceDetailsPhone == null) {
                break missingId;
            }

            id = R.id.text_place_details_rating;
            TextView textPlaceDetailsRating = ViewBindings.findChildViewById(rootView, id);
            if (textPlaceDetailsRating == null) {
                break missingId;
            }

            // Argument order here mirrors both the lookup order above and the constructor's
            // parameter list. Keep all three in step when adding or removing a view.
            return new ItemListNearbyBinding((CardView) rootView, buttonNearbyDetails,
                    buttonNearbyDirections, buttonNearbySave, framePoiHolder,
                    imageViewPlaceDetailsAddress, imageViewPlaceDetailsOpenNow,
                    imageViewPlaceDetailsPhone, imageViewPlaceDetailsRating, imgViewItemListNearby,
                    linearPlaceDetails, linearPlaceDetailsAddress, linearPlaceDetailsOpenNow,
                    linearPlaceDetailsPhone, linearPlaceDetailsRating, textListNearbyInfo,
                    textListNearbyTitle, textPlaceDetailsAddress, textPlaceDetailsOpenNow,
                    textPlaceDetailsPhone, textPlaceDetailsRating);
        }
        // getResourceName turns the numeric ID into its full resource name, so the message
        // identifies which child the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
