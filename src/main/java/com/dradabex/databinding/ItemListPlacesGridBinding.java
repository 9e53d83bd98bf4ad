/*
 * Binds the item_list_places_grid layout to typed view references. inflate creates the CardView
 * tree from the layout, optionally attaches it to a parent, then calls bind. bind looks up six
 * required child views by ID and stores them in public final fields. Only bind calls the private
 * constructor, so each instance holds non-null references to all six views and the root, and a
 * missing view results in a NullPointerException naming the first absent ID.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

/**
 * A view binding class for the item_list_places_grid layout.
 */
public final class ItemListPlacesGridBinding implements ViewBinding {

    /**
     * Exposed by getRoot. bind casts its argument to CardView to fill this, so any other root
     * class fails there with ClassCastException.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView imageNavListThumbnail;

    @NonNull
    public final ImageView imgViewItemListPlace;

    @NonNull
    public final LinearLayout linearPlaceEntry;

    @NonNull
    public final LinearLayout linearPlaceSelect;

    @NonNull
    public final TextView textListPlaceInfo;

    @NonNull
    public final TextView textListPlaceTitle;

    private ItemListPlacesGridBinding(
            @NonNull CardView rootView,
            @NonNull ImageView imageNavListThumbnail,
            @NonNull ImageView imgViewItemListPlace,
            @NonNull LinearLayout linearPlaceEntry,
            @NonNull LinearLayout linearPlaceSelect,
            @NonNull TextView textListPlaceInfo,
            @NonNull TextView textListPlaceTitle) {
        this.rootView = rootView;
        this.imageNavListThumbnail = imageNavListThumbnail;
        this.imgViewItemListPlace = imgViewItemListPlace;
        this.linearPlaceEntry = linearPlaceEntry;
        this.linearPlaceSelect = linearPlaceSelect;
        this.textListPlaceInfo = textListPlaceInfo;
        this.textListPlaceTitle = textListPlaceTitle;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemListPlacesGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemListPlacesGridBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the CardView itself. Passing parent
        // only gives the root layout parameters generated by that parent. Attachment happens in
        // the addView below.
        View root = inflater.inflate(R.layout.item_list_places_grid, parent, false);
        // If attachToParent is true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also works on a tree inflated elsewhere whose root is a CardView containing all six IDs
     * beneath it.
     */
    @NonNull
    public static ItemListPlacesGridBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // id is assigned before each search, so breaking on a null leaves it on the missing view
        // and the code falls through to the throw. Only a full pass reaches the return. Example:
        // if linear_place_select is missing, three lookups pass, the fourth breaks, and the
        // message names linear_place_select.
        missingId: {
            id = R.id.image_nav_list_thumbnail;
            ImageView imageNavListThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (imageNavListThumbnail == null) {
                break missingId;
            }

            id = R.id.img_view_item_list_place;
            ImageView imgViewItemListPlace = ViewBindings.findChildViewById(rootView, id);
            if (imgViewItemListPlace == null) {
                break missingId;
            }

            id = R.id.linear_place_entry;
            LinearLayout linearPlaceEntry = ViewBindings.findChildViewById(rootView, id);
            if (linearPlaceEntry == null) {
                break missingId;
            }

            id = R.id.linear_place_select;
            LinearLayout linearPlaceSelect = ViewBindings.findChildViewById(rootView, id);
            if (linearPlaceSelect == null) {
                break missingId;
            }

            id = R.id.text_list_place_info;
            TextView textListPlaceInfo = ViewBindings.findChildViewById(rootView, id);
            if (textListPlaceInfo == null) {
                break missingId;
            }

            id = R.id.text_list_place_title;
            TextView textListPlaceTitle = ViewBindings.findChildViewById(rootView, id);
            if (textListPlaceTitle == null) {
                break missingId;
            }

            return new ItemListPlacesGridBinding((CardView) rootView, imageNavListThumbnail,
                    imgViewItemListPlace, linearPlaceEntry, linearPlaceSelect, textListPlaceInfo,
                    textListPlaceTitle);
        }
        // The integer ID is turned into its resource name so the exception states which view is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
