/*
 * Binds the item_list_mic_grid layout to typed view references. inflate builds the CardView tree
 * from that layout, optionally adds it to a parent, and passes it to bind. bind looks up six
 * required child views by ID and stores them in public final fields. The constructor is private
 * and only bind calls it, so every instance holds non-null references to all six views and the
 * root, or bind throws and no instance exists.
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
 * A view binding class for the item_list_mic_grid layout.
 */
public final class ItemListMicGridBinding implements ViewBinding {

    /**
     * Returned by getRoot. bind fills it by casting the view it receives to CardView, so a root of
     * any other class fails with ClassCastException before the constructor runs.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView imageRecordThumbnail;

    @NonNull
    public final ImageView imgViewItemListRecord;

    @NonNull
    public final LinearLayout linearRecordEntry;

    @NonNull
    public final LinearLayout linearRecordSelect;

    @NonNull
    public final TextView textListRecordDetail;

    @NonNull
    public final TextView textListRecordTitle;

    private ItemListMicGridBinding(
            @NonNull CardView rootView,
            @NonNull ImageView imageRecordThumbnail,
            @NonNull ImageView imgViewItemListRecord,
            @NonNull LinearLayout linearRecordEntry,
            @NonNull LinearLayout linearRecordSelect,
            @NonNull TextView textListRecordDetail,
            @NonNull TextView textListRecordTitle) {
        this.rootView = rootView;
        this.imageRecordThumbnail = imageRecordThumbnail;
        this.imgViewItemListRecord = imgViewItemListRecord;
        this.linearRecordEntry = linearRecordEntry;
        this.linearRecordSelect = linearRecordSelect;
        this.textListRecordDetail = textListRecordDetail;
        this.textListRecordTitle = textListRecordTitle;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemListMicGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemListMicGridBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. parent is still passed so the root gets layout
        // parameters generated by that parent. Attaching happens separately below, so the view
        // handed to bind is the layout's own root and not the parent.
        View root = inflater.inflate(R.layout.item_list_mic_grid, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also works on a tree inflated elsewhere, as long as its root is a CardView and all six IDs
     * exist beneath it.
     */
    @NonNull
    public static ItemListMicGridBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Each step sets id before searching, so a break leaves id on the missing view and jumps
        // to the throw. Only a pass with all six found reaches the return. Example: if
        // linear_record_entry is absent, the two ImageView lookups succeed, the third breaks, and
        // the message names linear_record_entry.
        missingId: {
            id = R.id.image_record_thumbnail;
            ImageView imageRecordThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (imageRecordThumbnail == null) {
                break missingId;
            }

            id = R.id.img_view_item_list_record;
            ImageView imgViewItemListRecord = ViewBindings.findChildViewById(rootView, id);
            if (imgViewItemListRecord == null) {
                break missingId;
            }

            id = R.id.linear_record_entry;
            LinearLayout linearRecordEntry = ViewBindings.findChildViewById(rootView, id);
            if (linearRecordEntry == null) {
                break missingId;
            }

            id = R.id.linear_record_select;
            LinearLayout linearRecordSelect = ViewBindings.findChildViewById(rootView, id);
            if (linearRecordSelect == null) {
                break missingId;
            }

            id = R.id.text_list_record_detail;
            TextView textListRecordDetail = ViewBindings.findChildViewById(rootView, id);
            if (textListRecordDetail == null) {
                break missingId;
            }

            id = R.id.text_list_record_title;
            TextView textListRecordTitle = ViewBindings.findChildViewById(rootView, id);
            if (textListRecordTitle == null) {
                break missingId;
            }

            return new ItemListMicGridBinding((CardView) rootView, imageRecordThumbnail,
                    imgViewItemListRecord, linearRecordEntry, linearRecordSelect, textListRecordDetail,
                    textListRecordTitle);
        }
        // getResourceName turns the integer ID into its full package, type and entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
