/*
 * Gives typed access to the views of the fragment_phone_contacts layout, so callers do not have to
 * look views up by id themselves. Either inflate overload inflates that layout and passes the root
 * to bind. bind looks up each required child by id and throws as soon as one is absent, so a
 * returned instance has every field filled. The root must be a ConstraintLayout, and it is stored
 * twice: as rootView and as constraintPhoneAll. Callers read the public final fields, which are
 * never reassigned after construction.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Immutable holder: every reference is set once in the private constructor, and only bind calls
 * that constructor.
 */
public final class FragmentPhoneContactsBinding implements ViewBinding {
  /**
   * The inflated root. It is kept private and exposed through getRoot, which returns it typed as
   * ConstraintLayout rather than the plain View that the ViewBinding interface declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardOptionPhoneAllSort;

  @NonNull
  public final CardView cardOptionPhoneAllView;

  /**
   * This is not a child lookup: bind sets it to the root view itself, so it is the same object
   * that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout constraintPhoneAll;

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

  @NonNull
  public final HorizontalScrollView linearPhoneAllOption;

  @NonNull
  public final ListView listPhoneToc;

  @NonNull
  public final ProgressBar progressBarPhoneAll;

  @NonNull
  public final RecyclerView recyclerContactAll;

  @NonNull
  public final TextView textMsgNoContactsAll;

  @NonNull
  public final TextView textMsgNoContactsAllDesc;

  @NonNull
  public final ImageView viewPhoneAllScrollDown;

  @NonNull
  public final ImageView viewPhoneAllScrollSort;

  @NonNull
  public final ImageView viewPhoneAllScrollUp;

  @NonNull
  public final ImageView viewPhoneAllSwitchView;

  /**
   * Stores the references without checking them, because bind has already confirmed that each one
   * is non-null before calling.
   */
  private FragmentPhoneContactsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardOptionPhoneAllSort, @NonNull CardView cardOptionPhoneAllView,
      @NonNull ConstraintLayout constraintPhoneAll, @NonNull FrameLayout frameOptionPhoneAllSort,
      @NonNull FrameLayout frameOptionPhoneAllView, @NonNull FrameLayout frameProgressPhoneAll,
      @NonNull ImageView imageViewMsgNoContactsAll,
      @NonNull LinearLayout linearMsgNoContactsAll,
      @NonNull HorizontalScrollView linearPhoneAllOption, @NonNull ListView listPhoneToc,
      @NonNull ProgressBar progressBarPhoneAll, @NonNull RecyclerView recyclerContactAll,
      @NonNull TextView textMsgNoContactsAll, @NonNull TextView textMsgNoContactsAllDesc,
      @NonNull ImageView viewPhoneAllScrollDown, @NonNull ImageView viewPhoneAllScrollSort,
      @NonNull ImageView viewPhoneAllScrollUp, @NonNull ImageView viewPhoneAllSwitchView) {
    this.rootView = rootView;
    this.cardOptionPhoneAllSort = cardOptionPhoneAllSort;
    this.cardOptionPhoneAllView = cardOptionPhoneAllView;
    this.constraintPhoneAll = constraintPhoneAll;
    this.frameOptionPhoneAllSort = frameOptionPhoneAllSort;
    this.frameOptionPhoneAllView = frameOptionPhoneAllView;
    this.frameProgressPhoneAll = frameProgressPhoneAll;
    this.imageViewMsgNoContactsAll = imageViewMsgNoContactsAll;
    this.linearMsgNoContactsAll = linearMsgNoContactsAll;
    this.linearPhoneAllOption = linearPhoneAllOption;
    this.listPhoneToc = listPhoneToc;
    this.progressBarPhoneAll = progressBarPhoneAll;
    this.recyclerContactAll = recyclerContactAll;
    this.textMsgNoContactsAll = textMsgNoContactsAll;
    this.textMsgNoContactsAllDesc = textMsgNoContactsAllDesc;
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

  /**
   * Convenience form that inflates without a parent. The root element's layout params are
   * therefore not applied for any container, and the view is not attached anywhere.
   */
  @NonNull
  public static FragmentPhoneContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is still passed so that the root's
    // layout attributes become params for that parent type. Attaching is then done by hand with
    // addView, and bind runs on the root in both cases.
    View root = inflater.inflate(R.layout.fragment_phone_contacts, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each required child in a fixed order and builds the binding only if all of them are
   * present. The first absent id in that order ends the search and is named in the thrown
   * exception. A child of the wrong type makes its assignment throw ClassCastException instead.
   */
  @NonNull
  public static FragmentPhoneContactsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block and skips the return. At that point id
    // still holds the id that was not found.
    missingId: {
      id = R.id.card_option_phone_all_sort;
      CardView cardOptionPhoneAllSort = ViewBindings.findChildViewById(rootView, id);
      if (cardOptionPhoneAllSort == null) {
        break missingId;
      }

      id = R.id.card_option_phone_all_view;
      CardView cardOptionPhoneAllView = ViewBindings.findChildViewById(rootView, id);
      if (cardOptionPhoneAllView == null) {
        break missingId;
      }

      // The root itself doubles as constraintPhoneAll. If the root is not a ConstraintLayout, this
      // cast throws ClassCastException, but only after the two card lookups above have succeeded.
      ConstraintLayout constraintPhoneAll = (ConstraintLayout) rootView;

      id = R.id.frame_option_phone_all_sort;
      FrameLayout frameOptionPhoneAllSort = ViewBindings.findChildViewById(rootView, id);
      if (frameOptionPhoneAllSort == null) {
        break missingId;
      }

      id = R.id.frame_option_phone_all_view;
      FrameLayout frameOptionPhoneAllView = ViewBindings.findChildViewById(rootView, id);
      if (frameOptionPhoneAllView == null) {
        break missingId;
      }

      id = R.id.frame_progress_phone_all;
      FrameLayout frameProgressPhoneAll = ViewBindings.findChildViewById(rootView, id);
      if (frameProgressPhoneAll == null) {
        break missingId;
      }

      id = R.id.image_view_msg_no_contacts_all;
      ImageView imageViewMsgNoContactsAll = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMsgNoContactsAll == null) {
        break missingId;
      }

      id = R.id.linear_msg_no_contacts_all;
      LinearLayout linearMsgNoContactsAll = ViewBindings.findChildViewById(rootView, id);
      if (linearMsgNoContactsAll == null) {
        break missingId;
      }

      id = R.id.linear_phone_all_option;
      HorizontalScrollView linearPhoneAllOption = ViewBindings.findChildViewById(rootView, id);
      if (linearPhoneAllOption == null) {
        break missingId;
      }

      id = R.id.list_phone_toc;
      ListView listPhoneToc = ViewBindings.findChildViewById(rootView, id);
      if (listPhoneToc == null) {
        break missingId;
      }

      id = R.id.progress_bar_phone_all;
      ProgressBar progressBarPhoneAll = ViewBindings.findChildViewById(rootView, id);
      if (progressBarPhoneAll == null) {
        break missingId;
      }

      id = R.id.recycler_contact_all;
      RecyclerView recyclerContactAll = ViewBindings.findChildViewById(rootView, id);
      if (recyclerContactAll == null) {
        break missingId;
      }

      id = R.id.text_msg_no_contacts_all;
      TextView textMsgNoContactsAll = ViewBindings.findChildViewById(rootView, id);
      if (textMsgNoContactsAll == null) {
        break missingId;
      }

      id = R.id.text_msg_no_contacts_all_desc;
      TextView textMsgNoContactsAllDesc = ViewBindings.findChildViewById(rootView, id);
      if (textMsgNoContactsAllDesc == null) {
        break missingId;
      }

      id = R.id.view_phone_all_scroll_down;
      ImageView viewPhoneAllScrollDown = ViewBindings.findChildViewById(rootView, id);
      if (viewPhoneAllScrollDown == null) {
        break missingId;
      }

      id = R.id.view_phone_all_scroll_sort;
      ImageView viewPhoneAllScrollSort = ViewBindings.findChildViewById(rootView, id);
      if (viewPhoneAllScrollSort == null) {
        break missingId;
      }

      id = R.id.view_phone_all_scroll_up;
      ImageView viewPhoneAllScrollUp = ViewBindings.findChildViewById(rootView, id);
      if (viewPhoneAllScrollUp == null) {
        break missingId;
      }

      id = R.id.view_phone_all_switch_view;
      ImageView viewPhoneAllSwitchView = ViewBindings.findChildViewById(rootView, id);
      if (viewPhoneAllSwitchView == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The root is cast again for the rootView
      // slot, so rootView and constraintPhoneAll are the same object.
      return new FragmentPhoneContactsBinding((ConstraintLayout) rootView, cardOptionPhoneAllSort,
          cardOptionPhoneAllView, constraintPhoneAll, frameOptionPhoneAllSort,
          frameOptionPhoneAllView, frameProgressPhoneAll, imageViewMsgNoContactsAll,
          linearMsgNoContactsAll, linearPhoneAllOption, listPhoneToc, progressBarPhoneAll,
          recyclerContactAll, textMsgNoContactsAll, textMsgNoContactsAllDesc, viewPhoneAllScrollDown,
          viewPhoneAllScrollSort, viewPhoneAllScrollUp, viewPhoneAllSwitchView);
    }
    // The String local can reuse the label's name because Java keeps labels in a separate
    // namespace. getResourceName turns the numeric id into its full resource name for the message,
    // so a missing list_phone_toc is reported with a name ending in id/list_phone_toc.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so that an incomplete layout fails here rather than leaving a
    // null in a @NonNull field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
