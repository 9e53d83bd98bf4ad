/*
 * Keeps typed references to the views of the fragment_phone_recent layout, built once from a
 * single tree. Callers either inflate through one of the two inflate overloads or pass an existing
 * tree straight to bind. bind checks that each required child is present, in a fixed order, and
 * reuses the root as its own ConstraintLayout field. It builds the instance only when nothing is
 * missing; otherwise it throws a NullPointerException naming the first absent ID. All fields are
 * final, so the references never change after bind returns.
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
 * bind is the only caller of the private constructor, so every non-null field was checked before
 * the instance existed.
 */
public final class FragmentPhoneRecentBinding implements ViewBinding {
  /**
   * The tree's root, returned by getRoot. It is the same object as constraintPhoneRecent, since
   * bind takes both from rootView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardOptionPhoneRecentSort;

  @NonNull
  public final CardView cardOptionPhoneRecentView;

  /**
   * bind does not search for this by ID; it stores the root view here, so it always equals
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout constraintPhoneRecent;

  @NonNull
  public final FrameLayout frameErrorPhoneRecent;

  @NonNull
  public final FrameLayout frameGuidelinePhoneRecent;

  @NonNull
  public final FrameLayout frameOptionPhoneRecentSort;

  @NonNull
  public final FrameLayout frameOptionPhoneRecentView;

  @NonNull
  public final FrameLayout frameProgressPhoneRecent;

  @NonNull
  public final ImageView imageViewMsgNoCall;

  @NonNull
  public final LinearLayout linearMsgNoCall;

  @NonNull
  public final HorizontalScrollView linearPhoneRecentOption;

  @NonNull
  public final ListView listPhoneRecentToc;

  @NonNull
  public final ProgressBar progressBarPhoneRecent;

  @NonNull
  public final RecyclerView recyclerCallRecent;

  @NonNull
  public final TextView textMsgNoCall;

  @NonNull
  public final ImageView viewPhoneRecentScrollDown;

  @NonNull
  public final ImageView viewPhoneRecentScrollSort;

  @NonNull
  public final ImageView viewPhoneRecentScrollUp;

  @NonNull
  public final ImageView viewPhoneRecentSwitchView;

  /**
   * Assigns references without validation. Every non-null promise comes from bind, which calls
   * this only after all lookups pass.
   */
  private FragmentPhoneRecentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardOptionPhoneRecentSort, @NonNull CardView cardOptionPhoneRecentView,
      @NonNull ConstraintLayout constraintPhoneRecent, @NonNull FrameLayout frameErrorPhoneRecent,
      @NonNull FrameLayout frameGuidelinePhoneRecent,
      @NonNull FrameLayout frameOptionPhoneRecentSort,
      @NonNull FrameLayout frameOptionPhoneRecentView,
      @NonNull FrameLayout frameProgressPhoneRecent, @NonNull ImageView imageViewMsgNoCall,
      @NonNull LinearLayout linearMsgNoCall,
      @NonNull HorizontalScrollView linearPhoneRecentOption, @NonNull ListView listPhoneRecentToc,
      @NonNull ProgressBar progressBarPhoneRecent, @NonNull RecyclerView recyclerCallRecent,
      @NonNull TextView textMsgNoCall, @NonNull ImageView viewPhoneRecentScrollDown,
      @NonNull ImageView viewPhoneRecentScrollSort, @NonNull ImageView viewPhoneRecentScrollUp,
      @NonNull ImageView viewPhoneRecentSwitchView) {
    this.rootView = rootView;
    this.cardOptionPhoneRecentSort = cardOptionPhoneRecentSort;
    this.cardOptionPhoneRecentView = cardOptionPhoneRecentView;
    this.constraintPhoneRecent = constraintPhoneRecent;
    this.frameErrorPhoneRecent = frameErrorPhoneRecent;
    this.frameGuidelinePhoneRecent = frameGuidelinePhoneRecent;
    this.frameOptionPhoneRecentSort = frameOptionPhoneRecentSort;
    this.frameOptionPhoneRecentView = frameOptionPhoneRecentView;
    this.frameProgressPhoneRecent = frameProgressPhoneRecent;
    this.imageViewMsgNoCall = imageViewMsgNoCall;
    this.linearMsgNoCall = linearMsgNoCall;
    this.linearPhoneRecentOption = linearPhoneRecentOption;
    this.listPhoneRecentToc = listPhoneRecentToc;
    this.progressBarPhoneRecent = progressBarPhoneRecent;
    this.recyclerCallRecent = recyclerCallRecent;
    this.textMsgNoCall = textMsgNoCall;
    this.viewPhoneRecentScrollDown = viewPhoneRecentScrollDown;
    this.viewPhoneRecentScrollSort = viewPhoneRecentScrollSort;
    this.viewPhoneRecentScrollUp = viewPhoneRecentScrollUp;
    this.viewPhoneRecentSwitchView = viewPhoneRecentSwitchView;
  }

  /**
   * Returns exactly the view given to bind, fixed for the life of the binding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and no attaching, so the root is
   * left detached and without parent-derived layout params.
   */
  @NonNull
  public static FragmentPhoneRecentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, which bind needs. A
    // non-null parent is still used to give that root layout params matching the parent's type.
    View root = inflater.inflate(R.layout.fragment_phone_recent, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly. The root is added only after inflation has finished.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneRecentBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the throw after it can read the ID that was being looked
    // up when the break happened.
    int id;
    // Each missing view breaks out of this block, jumping past the return to the error path.
    // Success returns from within, so the code after the block runs only on failure.
    missingId: {
      id = R.id.card_option_phone_recent_sort;
      // Returns null when no view beneath rootView has the ID; the null check right after turns
      // that into a break.
      CardView cardOptionPhoneRecentSort = ViewBindings.findChildViewById(rootView, id);
      if (cardOptionPhoneRecentSort == null) {
        break missingId;
      }

      // The order of lookups sets which ID is reported. For example, if
      // card_option_phone_recent_view and text_msg_no_call are both absent, only
      // card_option_phone_recent_view appears in the message, because the block exits there.
      id = R.id.card_option_phone_recent_view;
      CardView cardOptionPhoneRecentView = ViewBindings.findChildViewById(rootView, id);
      if (cardOptionPhoneRecentView == null) {
        break missingId;
      }

      // The root itself becomes this field. A root that is not a ConstraintLayout throws
      // ClassCastException here, before the frame lookups below run.
      ConstraintLayout constraintPhoneRecent = (ConstraintLayout) rootView;

      id = R.id.frame_error_phone_recent;
      FrameLayout frameErrorPhoneRecent = ViewBindings.findChildViewById(rootView, id);
      if (frameErrorPhoneRecent == null) {
        break missingId;
      }

      id = R.id.frame_guideline_phone_recent;
      FrameLayout frameGuidelinePhoneRecent = ViewBindings.findChildViewById(rootView, id);
      if (frameGuidelinePhoneRecent == null) {
        break missingId;
      }

      id = R.id.frame_option_phone_recent_sort;
      FrameLayout frameOptionPhoneRecentSort = ViewBindings.findChildViewById(rootView, id);
      if (frameOptionPhoneRecentSort == null) {
        break missingId;
      }

      id = R.id.frame_option_phone_recent_view;
      FrameLayout frameOptionPhoneRecentView = ViewBindings.findChildViewById(rootView, id);
      if (frameOptionPhoneRecentView == null) {
        break missingId;
      }

      id = R.id.frame_progress_phone_recent;
      FrameLayout frameProgressPhoneRecent = ViewBindings.findChildViewById(rootView, id);
      if (frameProgressPhoneRecent == null) {
        break missingId;
      }

      id = R.id.image_view_msg_no_call;
      ImageView imageViewMsgNoCall = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMsgNoCall == null) {
        break missingId;
      }

      id = R.id.linear_msg_no_call;
      LinearLayout linearMsgNoCall = ViewBindings.findChildViewById(rootView, id);
      if (linearMsgNoCall == null) {
        break missingId;
      }

      id = R.id.linear_phone_recent_option;
      HorizontalScrollView linearPhoneRecentOption = ViewBindings.findChildViewById(rootView, id);
      if (linearPhoneRecentOption == null) {
        break missingId;
      }

      id = R.id.list_phone_recent_toc;
      ListView listPhoneRecentToc = ViewBindings.findChildViewById(rootView, id);
      if (listPhoneRecentToc == null) {
        break missingId;
      }

      id = R.id.progress_bar_phone_recent;
      ProgressBar progressBarPhoneRecent = ViewBindings.findChildViewById(rootView, id);
      if (progressBarPhoneRecent == null) {
        break missingId;
      }

      id = R.id.recycler_call_recent;
      RecyclerView recyclerCallRecent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCallRecent == null) {
        break missingId;
      }

      id = R.id.text_msg_no_call;
      TextView textMsgNoCall = ViewBindings.findChildViewById(rootView, id);
      if (textMsgNoCall == null) {
        break missingId;
      }

      id = R.id.view_phone_recent_scroll_down;
      ImageView viewPhoneRecentScrollDown = ViewBindings.findChildViewById(rootView, id);
      if (viewPhoneRecentScrollDown == null) {
        break missingId;
      }

      id = R.id.view_phone_recent_scroll_sort;
      ImageView viewPhoneRecentScrollSort = ViewBindings.findChildViewById(rootView, id);
      if (viewPhoneRecentScrollSort == null) {
        break missingId;
      }

      id = R.id.view_phone_recent_scroll_up;
      ImageView viewPhoneRecentScrollUp = ViewBindings.findChildViewById(rootView, id);
      if (viewPhoneRecentScrollUp == null) {
        break missingId;
      }

      id = R.id.view_phone_recent_switch_view;
      ImageView viewPhoneRecentSwitchView = ViewBindings.findChildViewById(rootView, id);
      if (viewPhoneRecentSwitchView == null) {
        break missingId;
      }

      // Runs only after all the null checks above have passed. The second cast of rootView gives
      // the private root field, so it and constraintPhoneRecent are the same view.
      return new FragmentPhoneRecentBinding((ConstraintLayout) rootView, cardOptionPhoneRecentSort,
          cardOptionPhoneRecentView, constraintPhoneRecent, frameErrorPhoneRecent,
          frameGuidelinePhoneRecent, frameOptionPhoneRecentSort, frameOptionPhoneRecentView,
          frameProgressPhoneRecent, imageViewMsgNoCall, linearMsgNoCall, linearPhoneRecentOption,
          listPhoneRecentToc, progressBarPhoneRecent, recyclerCallRecent, textMsgNoCall,
          viewPhoneRecentScrollDown, viewPhoneRecentScrollSort, viewPhoneRecentScrollUp,
          viewPhoneRecentSwitchView);
    }
    // Converts the stored numeric ID into its full resource name for the message, so the failing
    // view is named rather than numbered.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers receive either a complete binding or an
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
