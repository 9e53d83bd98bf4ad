/*
 * Holds typed references to the twenty views of the fragment_car_history layout, so callers can
 * reach them without doing their own ID lookups. Either inflate overload inflates the layout and
 * passes the root to bind. A caller can also pass an already inflated root straight to bind. bind
 * looks up each required child by ID and calls the private constructor only after all of them are
 * found, so an instance never has an unset field. The root must be a ConstraintLayout, and it is
 * exposed both through getRoot and through constraintCarHistory.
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

public final class FragmentCarHistoryBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private, so callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardOptionCarHistorySort;

  @NonNull
  public final CardView cardOptionCarHistoryView;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root rather than by an
   * ID lookup.
   */
  @NonNull
  public final ConstraintLayout constraintCarHistory;

  @NonNull
  public final FrameLayout frameErrorCarHistory;

  @NonNull
  public final FrameLayout frameGuidelineCarHistory;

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
  public final ImageView viewCarHistoryScrollDown;

  @NonNull
  public final ImageView viewCarHistoryScrollUp;

  @NonNull
  public final ImageView viewCarHistorySwitchView;

  @NonNull
  public final ImageView viewMediaCarHistorySort;

  /**
   * Private, so bind is the only way to build an instance. It stores each reference as given and
   * checks nothing itself, relying on bind to pass only views it has found.
   */
  private FragmentCarHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardOptionCarHistorySort, @NonNull CardView cardOptionCarHistoryView,
      @NonNull ConstraintLayout constraintCarHistory, @NonNull FrameLayout frameErrorCarHistory,
      @NonNull FrameLayout frameGuidelineCarHistory,
      @NonNull FrameLayout frameOptionCarHistorySort,
      @NonNull FrameLayout frameOptionCarHistoryView,
      @NonNull FrameLayout frameProgressCarHistory, @NonNull ImageView imageViewMsgNoCarHistory,
      @NonNull HorizontalScrollView linearCarHistoryOption,
      @NonNull LinearLayout linearMsgNoCarHistory, @NonNull ListView listCarHistoryInitials,
      @NonNull ListView listCarHistoryToc, @NonNull ProgressBar progressBarCarHistory,
      @NonNull RecyclerView recyclerCarHistory, @NonNull TextView textMsgNoCarHistory,
      @NonNull ImageView viewCarHistoryScrollDown, @NonNull ImageView viewCarHistoryScrollUp,
      @NonNull ImageView viewCarHistorySwitchView, @NonNull ImageView viewMediaCarHistorySort) {
    this.rootView = rootView;
    this.cardOptionCarHistorySort = cardOptionCarHistorySort;
    this.cardOptionCarHistoryView = cardOptionCarHistoryView;
    this.constraintCarHistory = constraintCarHistory;
    this.frameErrorCarHistory = frameErrorCarHistory;
    this.frameGuidelineCarHistory = frameGuidelineCarHistory;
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
    this.viewCarHistoryScrollDown = viewCarHistoryScrollDown;
    this.viewCarHistoryScrollUp = viewCarHistoryScrollUp;
    this.viewCarHistorySwitchView = viewCarHistorySwitchView;
    this.viewMediaCarHistorySort = viewMediaCarHistorySort;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that constraintCarHistory holds. The narrower return type
    // saves callers a cast from View.
    return rootView;
  }

  @NonNull
  public static FragmentCarHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so layout parameters from the root's XML are not applied
    // and the caller must add the root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent. The parent, when given, only supplies layout parameters, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_car_history, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    // Children are looked up only after the root is attached, so if bind throws, the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCarHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below while id
    // still holds the ID being sought. id needs no initial value because every break comes after
    // an assignment to it.
    missingId: {
      // Lookups run in a fixed order, and the first missing view ends the search, so only one ID
      // is reported even when several are absent. For example, if both card views are missing, id
      // is still R.id.card_option_car_history_sort at the break, and the message names that one.
      id = R.id.card_option_car_history_sort;
      CardView cardOptionCarHistorySort = ViewBindings.findChildViewById(rootView, id);
      if (cardOptionCarHistorySort == null) {
        break missingId;
      }

      id = R.id.card_option_car_history_view;
      CardView cardOptionCarHistoryView = ViewBindings.findChildViewById(rootView, id);
      if (cardOptionCarHistoryView == null) {
        break missingId;
      }

      // The root is not looked up but cast. A root that is not a ConstraintLayout therefore fails
      // here with ClassCastException instead of the missing-view exception, but only after the two
      // card lookups above have succeeded.
      ConstraintLayout constraintCarHistory = (ConstraintLayout) rootView;

      id = R.id.frame_error_car_history;
      FrameLayout frameErrorCarHistory = ViewBindings.findChildViewById(rootView, id);
      if (frameErrorCarHistory == null) {
        break missingId;
      }

      id = R.id.frame_guideline_car_history;
      FrameLayout frameGuidelineCarHistory = ViewBindings.findChildViewById(rootView, id);
      if (frameGuidelineCarHistory == null) {
        break missingId;
      }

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

      // Reached only when all nineteen lookups have succeeded. The root is passed twice, once as
      // rootView and once as constraintCarHistory.
      return new FragmentCarHistoryBinding((ConstraintLayout) rootView, cardOptionCarHistorySort,
          cardOptionCarHistoryView, constraintCarHistory, frameErrorCarHistory,
          frameGuidelineCarHistory, frameOptionCarHistorySort, frameOptionCarHistoryView,
          frameProgressCarHistory, imageViewMsgNoCarHistory, linearCarHistoryOption,
          linearMsgNoCarHistory, listCarHistoryInitials, listCarHistoryToc, progressBarCarHistory,
          recyclerCarHistory, textMsgNoCarHistory, viewCarHistoryScrollDown, viewCarHistoryScrollUp,
          viewCarHistorySwitchView, viewMediaCarHistorySort);
    }
    // Turns the numeric ID into its full resource name in package:type/entry form. The message
    // then ends in a name such as one ending in id/frame_error_car_history.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked NullPointerException, so callers need not declare
    // it, and it also propagates out of both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
