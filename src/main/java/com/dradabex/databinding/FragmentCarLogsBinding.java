/*
 * Wraps the fragment_car_logs layout so callers reach its root and eighteen descendants through
 * typed final fields instead of repeated lookups. Both inflate overloads build the view tree and
 * pass it to bind. bind resolves every required view by id in a fixed order and hands them all to
 * the private constructor in one step, so a binding either exists with every field filled or is
 * never created. When a lookup fails, bind stops at that view and throws a NullPointerException
 * naming its resource id. The object holds only these view references and no other state.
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

public final class FragmentCarLogsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardOptionCarHistorySort;

  @NonNull
  public final CardView cardOptionCarHistoryView;

  @NonNull
  public final ConstraintLayout constraintCarHistory;

  @NonNull
  public final FrameLayout frameOptionCarHistorySort;

  @NonNull
  public final FrameLayout frameOptionCarHistoryView;

  @NonNull
  public final FrameLayout frameProgressCarHistory;

  @NonNull
  public final ImageView imageViewMsgNoCarHistory;

  @NonNull
  public final HorizontalScrollView linearCarHistoryOption;

  @NonNull
  public final LinearLayout linearMsgNoCarHistory;

  @NonNull
  public final ListView listCarHistoryInitials;

  @NonNull
  public final ListView listCarHistoryToc;

  @NonNull
  public final ProgressBar progressBarCarHistory;

  @NonNull
  public final RecyclerView recyclerCarHistory;

  @NonNull
  public final TextView textMsgNoCarHistory;

  @NonNull
  public final TextView textMsgNoCarHistoryDesc;

  @NonNull
  public final ImageView viewCarHistoryScrollDown;

  @NonNull
  public final ImageView viewCarHistoryScrollUp;

  @NonNull
  public final ImageView viewCarHistorySwitchView;

  @NonNull
  public final ImageView viewMediaCarHistorySort;

  /**
   * Private, so instances come only from bind, which has already checked each looked-up argument
   * for null. The arguments are stored as given, with no further checks.
   */
  private FragmentCarLogsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardOptionCarHistorySort, @NonNull CardView cardOptionCarHistoryView,
      @NonNull ConstraintLayout constraintCarHistory,
      @NonNull FrameLayout frameOptionCarHistorySort,
      @NonNull FrameLayout frameOptionCarHistoryView, @NonNull FrameLayout frameProgressCarHistory,
      @NonNull ImageView imageViewMsgNoCarHistory,
      @NonNull HorizontalScrollView linearCarHistoryOption,
      @NonNull LinearLayout linearMsgNoCarHistory, @NonNull ListView listCarHistoryInitials,
      @NonNull ListView listCarHistoryToc, @NonNull ProgressBar progressBarCarHistory,
      @NonNull RecyclerView recyclerCarHistory, @NonNull TextView textMsgNoCarHistory,
      @NonNull TextView textMsgNoCarHistoryDesc, @NonNull ImageView viewCarHistoryScrollDown,
      @NonNull ImageView viewCarHistoryScrollUp, @NonNull ImageView viewCarHistorySwitchView,
      @NonNull ImageView viewMediaCarHistorySort) {
    this.rootView = rootView;
    this.cardOptionCarHistorySort = cardOptionCarHistorySort;
    this.cardOptionCarHistoryView = cardOptionCarHistoryView;
    this.constraintCarHistory = constraintCarHistory;
    this.frameOptionCarHistorySort = frameOptionCarHistorySort;
    this.frameOptionCarHistoryView = frameOptionCarHistoryView;
    this.frameProgressCarHistory = frameProgressCarHistory;
    this.imageViewMsgNoCarHistory = imageViewMsgNoCarHistory;
    this.linearCarHistoryOption = linearCarHistoryOption;
    this.linearMsgNoCarHistory = linearMsgNoCarHistory;
    this.listCarHistoryInitials = listCarHistoryInitials;
    this.listCarHistoryToc = listCarHistoryToc;
    this.progressBarCarHistory = progressBarCarHistory;
    this.recyclerCarHistory = recyclerCarHistory;
    this.textMsgNoCarHistory = textMsgNoCarHistory;
    this.textMsgNoCarHistoryDesc = textMsgNoCarHistoryDesc;
    this.viewCarHistoryScrollDown = viewCarHistoryScrollDown;
    this.viewCarHistoryScrollUp = viewCarHistoryScrollUp;
    this.viewCarHistorySwitchView = viewCarHistorySwitchView;
    this.viewMediaCarHistorySort = viewMediaCarHistorySort;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Required by ViewBinding; it is the outermost view of the layout, which inflate leaves
    // detached unless attachToParent is true.
    return rootView;
  }

  @NonNull
  public static FragmentCarLogsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout params in the layout are not applied and the root is not attached. The caller
    // must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root rather than parent. A
    // non-null parent still supplies the layout params for that root.
    View root = inflater.inflate(R.layout.fragment_car_logs, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps the return value the layout root. If attachToParent is true and
      // parent is null, this call throws NullPointerException, so a caller asking to attach must
      // pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarLogsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.card_option_car_history_sort;
      // findChildViewById searches below rootView, not rootView itself. A null result means this
      // id is absent, and the break leaves id set to it.
      CardView cardOptionCarHistorySort = ViewBindings.findChildViewById(rootView, id);
      if (cardOptionCarHistorySort == null) {
        break missingId;
      }

      id = R.id.card_option_car_history_view;
      CardView cardOptionCarHistoryView = ViewBindings.findChildViewById(rootView, id);
      if (cardOptionCarHistoryView == null) {
        break missingId;
      }

      // This cast comes after the first two lookups. A root that is not a ConstraintLayout and
      // lacks card_option_car_history_sort reports that missing id, but one that has both cards
      // throws ClassCastException here instead.
      ConstraintLayout constraintCarHistory = (ConstraintLayout) rootView;

      id = R.id.frame_option_car_history_sort;
      FrameLayout frameOptionCarHistorySort = ViewBindings.findChildViewById(rootView, id);
      if (frameOptionCarHistorySort == null) {
        break missingId;
      }

      id = R.id.frame_option_car_history_view;
      FrameLayout frameOptionCarHistoryView = ViewBindings.findChildViewById(rootView, id);
      if (frameOptionCarHistoryView == null) {
        break missingId;
      }

      id = R.id.frame_progress_car_history;
      FrameLayout frameProgressCarHistory = ViewBindings.findChildViewById(rootView, id);
      if (frameProgressCarHistory == null) {
        break missingId;
      }

      id = R.id.image_view_msg_no_car_history;
      ImageView imageViewMsgNoCarHistory = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMsgNoCarHistory == null) {
        break missingId;
      }

      id = R.id.linear_car_history_option;
      // Assigned to a HorizontalScrollView, so a view of another class under this id fails here
      // with ClassCastException rather than taking the missing-id path.
      HorizontalScrollView linearCarHistoryOption = ViewBindings.findChildViewById(rootView, id);
      if (linearCarHistoryOption == null) {
        break missingId;
      }

      id = R.id.linear_msg_no_car_history;
      LinearLayout linearMsgNoCarHistory = ViewBindings.findChildViewById(rootView, id);
      if (linearMsgNoCarHistory == null) {
        break missingId;
      }

      id = R.id.list_car_history_initials;
      ListView listCarHistoryInitials = ViewBindings.findChildViewById(rootView, id);
      if (listCarHistoryInitials == null) {
        break missingId;
      }

      id = R.id.list_car_history_toc;
      ListView listCarHistoryToc = ViewBindings.findChildViewById(rootView, id);
      if (listCarHistoryToc == null) {
        break missingId;
      }

      id = R.id.progress_bar_car_history;
      ProgressBar progressBarCarHistory = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCarHistory == null) {
        break missingId;
      }

      id = R.id.recycler_car_history;
      RecyclerView recyclerCarHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCarHistory == null) {
        break missingId;
      }

      id = R.id.text_msg_no_car_history;
      TextView textMsgNoCarHistory = ViewBindings.findChildViewById(rootView, id);
      if (textMsgNoCarHistory == null) {
        break missingId;
      }

      id = R.id.text_msg_no_car_history_desc;
      TextView textMsgNoCarHistoryDesc = ViewBindings.findChildViewById(rootView, id);
      if (textMsgNoCarHistoryDesc == null) {
        break missingId;
      }

      id = R.id.view_car_history_scroll_down;
      ImageView viewCarHistoryScrollDown = ViewBindings.findChildViewById(rootView, id);
      if (viewCarHistoryScrollDown == null) {
        break missingId;
      }

      id = R.id.view_car_history_scroll_up;
      ImageView viewCarHistoryScrollUp = ViewBindings.findChildViewById(rootView, id);
      if (viewCarHistoryScrollUp == null) {
        break missingId;
      }

      id = R.id.view_car_history_switch_view;
      ImageView viewCarHistorySwitchView = ViewBindings.findChildViewById(rootView, id);
      if (viewCarHistorySwitchView == null) {
        break missingId;
      }

      id = R.id.view_media_car_history_sort;
      ImageView viewMediaCarHistorySort = ViewBindings.findChildViewById(rootView, id);
      if (viewMediaCarHistorySort == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The root is cast again for the rootView
      // argument, giving the same object as constraintCarHistory.
      return new FragmentCarLogsBinding((ConstraintLayout) rootView, cardOptionCarHistorySort,
          cardOptionCarHistoryView, constraintCarHistory, frameOptionCarHistorySort,
          frameOptionCarHistoryView, frameProgressCarHistory, imageViewMsgNoCarHistory,
          linearCarHistoryOption, linearMsgNoCarHistory, listCarHistoryInitials, listCarHistoryToc,
          progressBarCarHistory, recyclerCarHistory, textMsgNoCarHistory, textMsgNoCarHistoryDesc,
          viewCarHistoryScrollDown, viewCarHistoryScrollUp, viewCarHistorySwitchView,
          viewMediaCarHistorySort);
    }
    // Example: if card_option_car_history_view is absent, the first lookup passes and the second
    // breaks out with id holding that value. The message then names it in the package:type/entry
    // form that getResourceName returns, and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    // The type is NullPointerException even though nothing was dereferenced. A caller that catches
    // failures from bind or inflate by type must catch this one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
