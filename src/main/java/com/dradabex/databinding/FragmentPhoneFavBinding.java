/*
 * Keeps direct references to the views of the fragment_phone_fav layout, so callers can use them
 * without repeated lookups. Both inflate overloads build the view tree from that layout and pass
 * its root to bind. bind finds each required child by resource ID, casts the root itself to
 * ConstraintLayout, and hands everything to the private constructor. A binding exists only when
 * every required view was found; the first missing ID stops binding with a NullPointerException
 * that names it. The fields are final and set once, so a binding keeps pointing at the same view
 * objects for as long as it is held.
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

/**
 * The constructor is private, so instances come only from bind, and every public field is non-null
 * by that route.
 */
public final class FragmentPhoneFavBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot. bind casts the same rootView for this field and
   * for constraintPhoneFav, so both hold one object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardOptionPhoneFavSort;

  @NonNull
  public final CardView cardOptionPhoneFavView;

  /**
   * Not found by ID: bind assigns the root view itself here, so this field and getRoot() are the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout constraintPhoneFav;

  @NonNull
  public final FrameLayout frameErrorPhoneFav;

  @NonNull
  public final FrameLayout frameGuidelinePhoneFav;

  @NonNull
  public final FrameLayout frameOptionPhoneFavSort;

  @NonNull
  public final FrameLayout frameOptionPhoneFavView;

  @NonNull
  public final FrameLayout frameProgressPhoneFav;

  @NonNull
  public final ImageView imageViewMsgNoContacts;

  @NonNull
  public final LinearLayout linearMsgNoContacts;

  @NonNull
  public final HorizontalScrollView linearPhoneFavOption;

  @NonNull
  public final LinearLayout linearSearchPhoneFav;

  @NonNull
  public final ListView listPhoneFavToc;

  @NonNull
  public final ProgressBar progressBarPhoneFav;

  @NonNull
  public final RecyclerView recyclerContactFav;

  @NonNull
  public final EditText textEditSearchFav;

  @NonNull
  public final TextView textMsgNoContacts;

  @NonNull
  public final ImageView viewPhoneFavScrollDown;

  @NonNull
  public final ImageView viewPhoneFavScrollSort;

  @NonNull
  public final ImageView viewPhoneFavScrollUp;

  @NonNull
  public final ImageView viewPhoneFavSwitchView;

  /**
   * Only stores references and checks nothing, so the non-null fields depend on bind having
   * verified every lookup before it calls this.
   */
  private FragmentPhoneFavBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardOptionPhoneFavSort, @NonNull CardView cardOptionPhoneFavView,
      @NonNull ConstraintLayout constraintPhoneFav, @NonNull FrameLayout frameErrorPhoneFav,
      @NonNull FrameLayout frameGuidelinePhoneFav, @NonNull FrameLayout frameOptionPhoneFavSort,
      @NonNull FrameLayout frameOptionPhoneFavView, @NonNull FrameLayout frameProgressPhoneFav,
      @NonNull ImageView imageViewMsgNoContacts, @NonNull LinearLayout linearMsgNoContacts,
      @NonNull HorizontalScrollView linearPhoneFavOption,
      @NonNull LinearLayout linearSearchPhoneFav, @NonNull ListView listPhoneFavToc,
      @NonNull ProgressBar progressBarPhoneFav, @NonNull RecyclerView recyclerContactFav,
      @NonNull EditText textEditSearchFav, @NonNull TextView textMsgNoContacts,
      @NonNull ImageView viewPhoneFavScrollDown, @NonNull ImageView viewPhoneFavScrollSort,
      @NonNull ImageView viewPhoneFavScrollUp, @NonNull ImageView viewPhoneFavSwitchView) {
    this.rootView = rootView;
    this.cardOptionPhoneFavSort = cardOptionPhoneFavSort;
    this.cardOptionPhoneFavView = cardOptionPhoneFavView;
    this.constraintPhoneFav = constraintPhoneFav;
    this.frameErrorPhoneFav = frameErrorPhoneFav;
    this.frameGuidelinePhoneFav = frameGuidelinePhoneFav;
    this.frameOptionPhoneFavSort = frameOptionPhoneFavSort;
    this.frameOptionPhoneFavView = frameOptionPhoneFavView;
    this.frameProgressPhoneFav = frameProgressPhoneFav;
    this.imageViewMsgNoContacts = imageViewMsgNoContacts;
    this.linearMsgNoContacts = linearMsgNoContacts;
    this.linearPhoneFavOption = linearPhoneFavOption;
    this.linearSearchPhoneFav = linearSearchPhoneFav;
    this.listPhoneFavToc = listPhoneFavToc;
    this.progressBarPhoneFav = progressBarPhoneFav;
    this.recyclerContactFav = recyclerContactFav;
    this.textEditSearchFav = textEditSearchFav;
    this.textMsgNoContacts = textMsgNoContacts;
    this.viewPhoneFavScrollDown = viewPhoneFavScrollDown;
    this.viewPhoneFavScrollSort = viewPhoneFavScrollSort;
    this.viewPhoneFavScrollUp = viewPhoneFavScrollUp;
    this.viewPhoneFavSwitchView = viewPhoneFavSwitchView;
  }

  /**
   * Returns the view that was passed to bind, which is the top of the tree built from
   * fragment_phone_fav.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and is not attached
   * anywhere; the caller adds it to a container if needed.
   */
  @NonNull
  public static FragmentPhoneFavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneFavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing parent still lets the inflater build layout
    // params that suit it. Attaching separately below means the inflater returns the layout's own
    // root rather than the parent, so bind receives the right view.
    View root = inflater.inflate(R.layout.fragment_phone_fav, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneFavBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the lookup
    // that failed.
    int id;
    // Labeled block used as an early exit. A failed lookup breaks out, skips the constructor and
    // falls through to the throw below. A full run returns from inside and never reaches it.
    missingId: {
      id = R.id.card_option_phone_fav_sort;
      // findChildViewById searches beneath rootView and returns null when nothing matches. The
      // result takes the local's declared type, so a view of another class with this ID fails with
      // ClassCastException rather than null.
      CardView cardOptionPhoneFavSort = ViewBindings.findChildViewById(rootView, id);
      if (cardOptionPhoneFavSort == null) {
        break missingId;
      }

      // Lookups run in a fixed order and stop at the first gap. For example, if
      // card_option_phone_fav_sort is found but card_option_phone_fav_view is not, id still holds
      // R.id.card_option_phone_fav_view and the message names only that view; later IDs are never
      // checked.
      id = R.id.card_option_phone_fav_view;
      CardView cardOptionPhoneFavView = ViewBindings.findChildViewById(rootView, id);
      if (cardOptionPhoneFavView == null) {
        break missingId;
      }

      // A cast instead of a lookup. A root that is not a ConstraintLayout throws
      // ClassCastException here, before the remaining IDs are checked.
      ConstraintLayout constraintPhoneFav = (ConstraintLayout) rootView;

      id = R.id.frame_error_phone_fav;
      FrameLayout frameErrorPhoneFav = ViewBindings.findChildViewById(rootView, id);
      if (frameErrorPhoneFav == null) {
        break missingId;
      }

      id = R.id.frame_guideline_phone_fav;
      FrameLayout frameGuidelinePhoneFav = ViewBindings.findChildViewById(rootView, id);
      if (frameGuidelinePhoneFav == null) {
        break missingId;
      }

      id = R.id.frame_option_phone_fav_sort;
      FrameLayout frameOptionPhoneFavSort = ViewBindings.findChildViewById(rootView, id);
      if (frameOptionPhoneFavSort == null) {
        break missingId;
      }

      id = R.id.frame_option_phone_fav_view;
      FrameLayout frameOptionPhoneFavView = ViewBindings.findChildViewById(rootView, id);
      if (frameOptionPhoneFavView == null) {
        break missingId;
      }

      id = R.id.frame_progress_phone_fav;
      FrameLayout frameProgressPhoneFav = ViewBindings.findChildViewById(rootView, id);
      if (frameProgressPhoneFav == null) {
        break missingId;
      }

      id = R.id.image_view_msg_no_contacts;
      ImageView imageViewMsgNoContacts = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMsgNoContacts == null) {
        break missingId;
      }

      id = R.id.linear_msg_no_contacts;
      LinearLayout linearMsgNoContacts = ViewBindings.findChildViewById(rootView, id);
      if (linearMsgNoContacts == null) {
        break missingId;
      }

      id = R.id.linear_phone_fav_option;
      HorizontalScrollView linearPhoneFavOption = ViewBindings.findChildViewById(rootView, id);
      if (linearPhoneFavOption == null) {
        break missingId;
      }

      id = R.id.linear_search_phone_fav;
      LinearLayout linearSearchPhoneFav = ViewBindings.findChildViewById(rootView, id);
      if (linearSearchPhoneFav == null) {
        break missingId;
      }

      id = R.id.list_phone_fav_toc;
      ListView listPhoneFavToc = ViewBindings.findChildViewById(rootView, id);
      if (listPhoneFavToc == null) {
        break missingId;
      }

      id = R.id.progress_bar_phone_fav;
      ProgressBar progressBarPhoneFav = ViewBindings.findChildViewById(rootView, id);
      if (progressBarPhoneFav == null) {
        break missingId;
      }

      id = R.id.recycler_contact_fav;
      RecyclerView recyclerContactFav = ViewBindings.findChildViewById(rootView, id);
      if (recyclerContactFav == null) {
        break missingId;
      }

      id = R.id.text_edit_search_fav;
      EditText textEditSearchFav = ViewBindings.findChildViewById(rootView, id);
      if (textEditSearchFav == null) {
        break missingId;
      }

      id = R.id.text_msg_no_contacts;
      TextView textMsgNoContacts = ViewBindings.findChildViewById(rootView, id);
      if (textMsgNoContacts == null) {
        break missingId;
      }

      id = R.id.view_phone_fav_scroll_down;
      ImageView viewPhoneFavScrollDown = ViewBindings.findChildViewById(rootView, id);
      if (viewPhoneFavScrollDown == null) {
        break missingId;
      }

      id = R.id.view_phone_fav_scroll_sort;
      ImageView viewPhoneFavScrollSort = ViewBindings.findChildViewById(rootView, id);
      if (viewPhoneFavScrollSort == null) {
        break missingId;
      }

      id = R.id.view_phone_fav_scroll_up;
      ImageView viewPhoneFavScrollUp = ViewBindings.findChildViewById(rootView, id);
      if (viewPhoneFavScrollUp == null) {
        break missingId;
      }

      id = R.id.view_phone_fav_switch_view;
      ImageView viewPhoneFavSwitchView = ViewBindings.findChildViewById(rootView, id);
      if (viewPhoneFavSwitchView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast again for the root field, so
      // the root field and constraintPhoneFav end up as one object.
      return new FragmentPhoneFavBinding((ConstraintLayout) rootView, cardOptionPhoneFavSort,
          cardOptionPhoneFavView, constraintPhoneFav, frameErrorPhoneFav, frameGuidelinePhoneFav,
          frameOptionPhoneFavSort, frameOptionPhoneFavView, frameProgressPhoneFav,
          imageViewMsgNoContacts, linearMsgNoContacts, linearPhoneFavOption, linearSearchPhoneFav,
          listPhoneFavToc, progressBarPhoneFav, recyclerContactFav, textEditSearchFav,
          textMsgNoContacts, viewPhoneFavScrollDown, viewPhoneFavScrollSort, viewPhoneFavScrollUp,
          viewPhoneFavSwitchView);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message shows
    // a readable name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
