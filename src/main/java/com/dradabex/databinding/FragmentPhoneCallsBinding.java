/*
 * Gives typed, non-null references to seventeen child views of the fragment_phone_calls layout
 * plus its root ConstraintLayout. The inflate overloads create the view tree and hand it to bind,
 * which looks up each child by id inside a labeled block. Only when every lookup succeeds does
 * bind call the private constructor; the first missing id becomes a NullPointerException naming
 * that resource. The finished object only holds the views and does no further lookups.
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

public final class FragmentPhoneCallsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardOptionPhoneRecentSort;

  @NonNull
  public final CardView cardOptionPhoneRecentView;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout constraintPhoneRecent;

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
  public final TextView textMsgNoCallDesc;

  @NonNull
  public final ImageView viewPhoneRecentScrollDown;

  @NonNull
  public final ImageView viewPhoneRecentScrollSort;

  @NonNull
  public final ImageView viewPhoneRecentScrollUp;

  @NonNull
  public final ImageView viewPhoneRecentSwitchView;

  private FragmentPhoneCallsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardOptionPhoneRecentSort, @NonNull CardView cardOptionPhoneRecentView,
      @NonNull ConstraintLayout constraintPhoneRecent,
      @NonNull FrameLayout frameOptionPhoneRecentSort,
      @NonNull FrameLayout frameOptionPhoneRecentView,
      @NonNull FrameLayout frameProgressPhoneRecent, @NonNull ImageView imageViewMsgNoCall,
      @NonNull LinearLayout linearMsgNoCall,
      @NonNull HorizontalScrollView linearPhoneRecentOption, @NonNull ListView listPhoneRecentToc,
      @NonNull ProgressBar progressBarPhoneRecent, @NonNull RecyclerView recyclerCallRecent,
      @NonNull TextView textMsgNoCall, @NonNull TextView textMsgNoCallDesc,
      @NonNull ImageView viewPhoneRecentScrollDown, @NonNull ImageView viewPhoneRecentScrollSort,
      @NonNull ImageView viewPhoneRecentScrollUp, @NonNull ImageView viewPhoneRecentSwitchView) {
    this.rootView = rootView;
    this.cardOptionPhoneRecentSort = cardOptionPhoneRecentSort;
    this.cardOptionPhoneRecentView = cardOptionPhoneRecentView;
    this.constraintPhoneRecent = constraintPhoneRecent;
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
    this.textMsgNoCallDesc = textMsgNoCallDesc;
    this.viewPhoneRecentScrollDown = viewPhoneRecentScrollDown;
    this.viewPhoneRecentScrollSort = viewPhoneRecentScrollSort;
    this.viewPhoneRecentScrollUp = viewPhoneRecentScrollUp;
    this.viewPhoneRecentSwitchView = viewPhoneRecentSwitchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has nothing to build the root's layout parameters for, and the
   * caller must add the returned root to a container itself.
   */
  @NonNull
  public static FragmentPhoneCallsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneCallsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root's layout parameters are generated for it, while false keeps the
    // inflater from attaching; attaching is done by addView only when requested.
    View root = inflater.inflate(R.layout.fragment_phone_calls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here after attaching, parent already contains the root even though no binding
    // is returned.
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneCallsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Each break missingId skips the return and lands on the throw below, with id still holding
    // the id of the lookup that failed. Lookups stop at the first miss, so if both
    // recycler_call_recent and text_msg_no_call were absent, only recycler_call_recent would be
    // reported.
    missingId: {
      id = R.id.card_option_phone_recent_sort;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // id, which triggers the break; its result is cast to the declared type on assignment, so a
      // view with the right id but a different class throws ClassCastException instead of reaching
      // the missing-id message.
      CardView cardOptionPhoneRecentSort = ViewBindings.findChildViewById(rootView, id);
      if (cardOptionPhoneRecentSort == null) {
        break missingId;
      }

      id = R.id.card_option_phone_recent_view;
      CardView cardOptionPhoneRecentView = ViewBindings.findChildViewById(rootView, id);
      if (cardOptionPhoneRecentView == null) {
        break missingId;
      }

      // The root is cast rather than searched for; because this cast comes after the first two
      // lookups, a root that is not a ConstraintLayout throws ClassCastException only once those
      // two views have been found.
      ConstraintLayout constraintPhoneRecent = (ConstraintLayout) rootView;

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

      id = R.id.text_msg_no_call_desc;
      TextView textMsgNoCallDesc = ViewBindings.findChildViewById(rootView, id);
      if (textMsgNoCallDesc == null) {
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

      // The root is cast again and passed as the first argument, and constraintPhoneRecent refers
      // to the same object, so both fields hold one view.
      return new FragmentPhoneCallsBinding((ConstraintLayout) rootView, cardOptionPhoneRecentSort,
          cardOptionPhoneRecentView, constraintPhoneRecent, frameOptionPhoneRecentSort,
          frameOptionPhoneRecentView, frameProgressPhoneRecent, imageViewMsgNoCall,
          linearMsgNoCall, linearPhoneRecentOption, listPhoneRecentToc, progressBarPhoneRecent,
          recyclerCallRecent, textMsgNoCall, textMsgNoCallDesc, viewPhoneRecentScrollDown,
          viewPhoneRecentScrollSort, viewPhoneRecentScrollUp, viewPhoneRecentSwitchView);
    }
    // id still holds the id of the failed lookup; getResourceName turns it into the form
    // package:type/entry, so the message ends with something like :id/text_msg_no_call.
    String missingId = rootView.getResources().getResourceName(id);
    // A failed lookup surfaces as a NullPointerException, the same exception type the onboarding
    // bindings throw for a null root.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
