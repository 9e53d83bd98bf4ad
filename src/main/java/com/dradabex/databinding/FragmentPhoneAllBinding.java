/*
 * Ties the views of the fragment_phone_all layout to typed final fields: cards, frames, lists, a
 * RecyclerView, a search EditText and several image views under a ConstraintLayout root. inflate
 * builds the view tree and hands its root to bind, which looks up twenty-one child IDs one after
 * another. The first lookup that returns null ends the search with an exception naming that ID.
 * When all succeed, bind passes the views to the private constructor in field order, so a returned
 * binding holds a non-null reference in every field.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class FragmentPhoneAllBinding implements ViewBinding {
    /**
     * Same object as constraintPhoneAll; bind passes the cast root for both.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cardOptionPhoneAllSort;

    @NonNull
    public final CardView cardOptionPhoneAllView;

    @NonNull
    public final ConstraintLayout constraintPhoneAll;

    @NonNull
    public final FrameLayout frameErrorPhoneAll;

    @NonNull
    public final FrameLayout frameGuidelinePhoneAll;

    @NonNull
    public final FrameLayout frameOptionPhoneAllSort;

    @NonNull
    public final FrameLayout frameOptionPhoneAllView;

    @NonNull
    public final FrameLayout frameProgressPhoneAll;

    @NonNull
    public final ImageView imageViewMsgNoContactsAll;

    @NonNull
    public final LinearLayout linearMsgNoContactsAll;

    /**
     * Typed as HorizontalScrollView, so bind requires the view at linear_phone_all_option to be
     * one.
     */
    @NonNull
    public final HorizontalScrollView linearPhoneAllOption;

    @NonNull
    public final LinearLayout linearSearchPhoneAll;

    /**
     * listPhoneToc and listViewPhoneQuery are separate ListViews found under distinct IDs; each is
     * looked up and checked on its own.
     */
    @NonNull
    public final ListView listPhoneToc;

    @NonNull
    public final ListView listViewPhoneQuery;

    @NonNull
    public final ProgressBar progressBarPhoneAll;

    /**
     * A RecyclerView from androidx, unlike the two framework ListViews above.
     */
    @NonNull
    public final RecyclerView recyclerContactAll;

    @NonNull
    public final EditText textEditSearchAll;

    @NonNull
    public final TextView textMsgNoContactsAll;

    /**
     * The four ImageView fields from here down are each found by their own view_phone_all_* ID and
     * are required like every other field.
     */
    @NonNull
    public final ImageView viewPhoneAllScrollDown;

    @NonNull
    public final ImageView viewPhoneAllScrollSort;

    @NonNull
    public final ImageView viewPhoneAllScrollUp;

    @NonNull
    public final ImageView viewPhoneAllSwitchView;

    /**
     * Private, so instances come only from bind; its 23 parameters follow field order, with the
     * root first.
     */
    private FragmentPhoneAllBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView cardOptionPhoneAllSort, @NonNull CardView cardOptionPhoneAllView,
            @NonNull ConstraintLayout constraintPhoneAll, @NonNull FrameLayout frameErrorPhoneAll,
            @NonNull FrameLayout frameGuidelinePhoneAll,
            @NonNull FrameLayout frameOptionPhoneAllSort,
            @NonNull FrameLayout frameOptionPhoneAllView,
            @NonNull FrameLayout frameProgressPhoneAll,
            @NonNull ImageView imageViewMsgNoContactsAll,
            @NonNull LinearLayout linearMsgNoContactsAll,
            @NonNull HorizontalScrollView linearPhoneAllOption,
            @NonNull LinearLayout linearSearchPhoneAll, @NonNull ListView listPhoneToc,
            @NonNull ListView listViewPhoneQuery, @NonNull ProgressBar progressBarPhoneAll,
            @NonNull RecyclerView recyclerContactAll, @NonNull EditText textEditSearchAll,
            @NonNull TextView textMsgNoContactsAll, @NonNull ImageView viewPhoneAllScrollDown,
            @NonNull ImageView viewPhoneAllScrollSort, @NonNull ImageView viewPhoneAllScrollUp,
            @NonNull ImageView viewPhoneAllSwitchView) {
        this.rootView = rootView;
        this.cardOptionPhoneAllSort = cardOptionPhoneAllSort;
        this.cardOptionPhoneAllView = cardOptionPhoneAllView;
        this.constraintPhoneAll = constraintPhoneAll;
        this.frameErrorPhoneAll = frameErrorPhoneAll;
        this.frameGuidelinePhoneAll = frameGuidelinePhoneAll;
        this.frameOptionPhoneAllSort = frameOptionPhoneAllSort;
        this.frameOptionPhoneAllView = frameOptionPhoneAllView;
        this.frameProgressPhoneAll = frameProgressPhoneAll;
        this.imageViewMsgNoContactsAll = imageViewMsgNoContactsAll;
        this.linearMsgNoContactsAll = linearMsgNoContactsAll;
        this.linearPhoneAllOption = linearPhoneAllOption;
        this.linearSearchPhoneAll = linearSearchPhoneAll;
        this.listPhoneToc = listPhoneToc;
        this.listViewPhoneQuery = listViewPhoneQuery;
        this.progressBarPhoneAll = progressBarPhoneAll;
        this.recyclerContactAll = recyclerContactAll;
        this.textEditSearchAll = textEditSearchAll;
        this.textMsgNoContactsAll = textMsgNoContactsAll;
        this.viewPhoneAllScrollDown = viewPhoneAllScrollDown;
        this.viewPhoneAllScrollSort = viewPhoneAllScrollSort;
        this.viewPhoneAllScrollUp = viewPhoneAllScrollUp;
        this.viewPhoneAllSwitchView = viewPhoneAllSwitchView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPhoneAllBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPhoneAllBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build the root's layout params from parent
        // while returning the layout root itself, which bind needs.
        View root = inflater.inflate(R.layout.fragment_phone_all, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static FragmentPhoneAllBinding bind(@NonNull View rootView) {
        // Assigned only on a failing path, just before the break that reads it after the block.
        int id;
        missingId: {
            // Both card lookups run before the root cast, so an absent card_option_phone_all_sort
            // is reported even when the root is not a ConstraintLayout.
            CardView cardOptionPhoneAllSort = ViewBindings.findChildViewById(rootView, R.id.card_option_phone_all_sort);
            if (cardOptionPhoneAllSort == null) {
                id = R.id.card_option_phone_all_sort;
                break missingId;
            }

            CardView cardOptionPhoneAllView = ViewBindings.findChildViewById(rootView, R.id.card_option_phone_all_view);
            if (cardOptionPhoneAllView == null) {
                id = R.id.card_option_phone_all_view;
                break missingId;
            }

            // Throws ClassCastException if the root is of another type; there is no null check
            // because rootView is the view being bound.
            ConstraintLayout constraintPhoneAll = (ConstraintLayout) rootView;

            // From here on each lookup searches below the root and yields null when no view
            // carries the ID, which is what ends the search.
            FrameLayout frameErrorPhoneAll = ViewBindings.findChildViewById(rootView, R.id.frame_error_phone_all);
            if (frameErrorPhoneAll == null) {
                id = R.id.frame_error_phone_all;
                break missingId;
            }

            FrameLayout frameGuidelinePhoneAll = ViewBindings.findChildViewById(rootView, R.id.frame_guideline_phone_all);
            if (frameGuidelinePhoneAll == null) {
                id = R.id.frame_guideline_phone_all;
                break missingId;
            }

            FrameLayout frameOptionPhoneAllSort = ViewBindings.findChildViewById(rootView, R.id.frame_option_phone_all_sort);
            if (frameOptionPhoneAllSort == null) {
                id = R.id.frame_option_phone_all_sort;
                break missingId;
            }

            FrameLayout frameOptionPhoneAllView = ViewBindings.findChildViewById(rootView, R.id.frame_option_phone_all_view);
            if (frameOptionPhoneAllView == null) {
                id = R.id.frame_option_phone_all_view;
                break missingId;
            }

            FrameLayout frameProgressPhoneAll = ViewBindings.findChildViewById(rootView, R.id.frame_progress_phone_all);
            if (frameProgressPhoneAll == null) {
                id = R.id.frame_progress_phone_all;
                break missingId;
            }

            ImageView imageViewMsgNoContactsAll = ViewBindings.findChildViewById(rootView, R.id.image_view_msg_no_contacts_all);
            if (imageViewMsgNoContactsAll == null) {
                id = R.id.image_view_msg_no_contacts_all;
                break missingId;
            }

            LinearLayout linearMsgNoContactsAll = ViewBindings.findChildViewById(rootView, R.id.linear_msg_no_contacts_all);
            if (linearMsgNoContactsAll == null) {
                id = R.id.linear_msg_no_contacts_all;
                break missingId;
            }

            // The return type of findChildViewById is inferred from the declared type, so a view
            // of another type at this ID fails with ClassCastException, not with the missing-view
            // message.
            HorizontalScrollView linearPhoneAllOption = ViewBindings.findChildViewById(rootView, R.id.linear_phone_all_option);
            if (linearPhoneAllOption == null) {
                id = R.id.linear_phone_all_option;
                break missingId;
            }

            LinearLayout linearSearchPhoneAll = ViewBindings.findChildViewById(rootView, R.id.linear_search_phone_all);
            if (linearSearchPhoneAll == null) {
                id = R.id.linear_search_phone_all;
                break missingId;
            }

            // Lookups keep field order, so if both list_phone_toc and list_view_phone_query are
            // absent, only list_phone_toc appears in the message.
            ListView listPhoneToc = ViewBindings.findChildViewById(rootView, R.id.list_phone_toc);
            if (listPhoneToc == null) {
                id = R.id.list_phone_toc;
                break missingId;
            }

            ListView listViewPhoneQuery = ViewBindings.findChildViewById(rootView, R.id.list_view_phone_query);
            if (listViewPhoneQuery == null) {
                id = R.id.list_view_phone_query;
                break missingId;
            }

            ProgressBar progressBarPhoneAll = ViewBindings.findChildViewById(rootView, R.id.progress_bar_phone_all);
            if (progressBarPhoneAll == null) {
                id = R.id.progress_bar_phone_all;
                break missingId;
            }

            // A null here leaves the views found so far unused, since nothing is built until every
            // lookup has passed.
            RecyclerView recyclerContactAll = ViewBindings.findChildViewById(rootView, R.id.recycler_contact_all);
            if (recyclerContactAll == null) {
                id = R.id.recycler_contact_all;
                break missingId;
            }

            // Must be an EditText; a plain TextView at this ID would fail the inferred cast.
            EditText textEditSearchAll = ViewBindings.findChildViewById(rootView, R.id.text_edit_search_all);
            if (textEditSearchAll == null) {
                id = R.id.text_edit_search_all;
                break missingId;
            }

            TextView textMsgNoContactsAll = ViewBindings.findChildViewById(rootView, R.id.text_msg_no_contacts_all);
            if (textMsgNoContactsAll == null) {
                id = R.id.text_msg_no_contacts_all;
                break missingId;
            }

            // The four image lookups below follow the same pattern, and the last one,
            // view_phone_all_switch_view, is the final check before construction.
            ImageView viewPhoneAllScrollDown = ViewBindings.findChildViewById(rootView, R.id.view_phone_all_scroll_down);
            if (viewPhoneAllScrollDown == null) {
                id = R.id.view_phone_all_scroll_down;
                break missingId;
            }

            ImageView viewPhoneAllScrollSort = ViewBindings.findChildViewById(rootView, R.id.view_phone_all_scroll_sort);
            if (viewPhoneAllScrollSort == null) {
                id = R.id.view_phone_all_scroll_sort;
                break missingId;
            }

            ImageView viewPhoneAllScrollUp = ViewBindings.findChildViewById(rootView, R.id.view_phone_all_scroll_up);
            if (viewPhoneAllScrollUp == null) {
                id = R.id.view_phone_all_scroll_up;
                break missingId;
            }

            ImageView viewPhoneAllSwitchView = ViewBindings.findChildViewById(rootView, R.id.view_phone_all_switch_view);
            if (viewPhoneAllSwitchView == null) {
                id = R.id.view_phone_all_switch_view;
                break missingId;
            }

            // Reached only after all twenty-one lookups returned views; constraintPhoneAll goes in
            // as both rootView and its own field.
            return new FragmentPhoneAllBinding(constraintPhoneAll, cardOptionPhoneAllSort,
                    cardOptionPhoneAllView, constraintPhoneAll, frameErrorPhoneAll,
                    frameGuidelinePhoneAll, frameOptionPhoneAllSort, frameOptionPhoneAllView,
                    frameProgressPhoneAll, imageViewMsgNoContactsAll, linearMsgNoContactsAll,
                    linearPhoneAllOption, linearSearchPhoneAll, listPhoneToc, listViewPhoneQuery,
                    progressBarPhoneAll, recyclerContactAll, textEditSearchAll,
                    textMsgNoContactsAll, viewPhoneAllScrollDown, viewPhoneAllScrollSort,
                    viewPhoneAllScrollUp, viewPhoneAllSwitchView);
        }

        // Only a break reaches here, with id holding the first absent view, e.g. "Missing required
        // view with ID: <package>:id/recycler_contact_all" when only the RecyclerView is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
