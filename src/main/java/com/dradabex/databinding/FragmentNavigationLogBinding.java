/*
 * Binds the views of the fragment_navigation_log layout resource to typed final fields. The
 * inflate overloads inflate that resource and pass the new view to bind. bind searches seventeen
 * descendants by id in a fixed order, takes one more field straight from the root, and only then
 * calls the private constructor. A null lookup ends in a NullPointerException naming the first
 * absent id, so no instance exists with an empty field. The widget types, such as CardView,
 * RecyclerView, ListView and HorizontalScrollView, are fixed by the field types, so a view of
 * another type under the same id fails with a ClassCastException at runtime.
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
 * Every field is final and set once by the private constructor, which bind calls only after all
 * lookups succeed.
 */
public final class FragmentNavigationLogBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as ConstraintLayout; bind casts the incoming view to that type
   * twice, once for constraintNavLog and once for this field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardOptionNavLogSort;

  @NonNull
  public final CardView cardOptionNavLogView;

  /**
   * Holds the same object as rootView and getRoot(): bind assigns it by casting the root instead
   * of looking up an id, so it needs no null check and cannot be absent.
   */
  @NonNull
  public final ConstraintLayout constraintNavLog;

  @NonNull
  public final FrameLayout frameOptionNavLogSort;

  @NonNull
  public final FrameLayout frameOptionNavLogView;

  @NonNull
  public final FrameLayout frameProgressNavigationLog;

  @NonNull
  public final ImageView imageViewMsgNoLog;

  @NonNull
  public final LinearLayout linearMsgNoLog;

  @NonNull
  public final HorizontalScrollView linearNavLogOption;

  @NonNull
  public final ListView listLogToc;

  @NonNull
  public final ProgressBar progressBarNavLog;

  @NonNull
  public final RecyclerView recyclerNavLog;

  @NonNull
  public final TextView textMsgNoLog;

  @NonNull
  public final TextView textMsgNoLogDesc;

  @NonNull
  public final ImageView viewLogScrollDown;

  @NonNull
  public final ImageView viewLogScrollUp;

  @NonNull
  public final ImageView viewMediaNavLogSort;

  @NonNull
  public final ImageView viewNavLogSwitchView;

  /**
   * Private; stores the arguments unchanged, so rootView and constraintNavLog end up as the same
   * reference.
   */
  private FragmentNavigationLogBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardOptionNavLogSort, @NonNull CardView cardOptionNavLogView,
      @NonNull ConstraintLayout constraintNavLog, @NonNull FrameLayout frameOptionNavLogSort,
      @NonNull FrameLayout frameOptionNavLogView,
      @NonNull FrameLayout frameProgressNavigationLog, @NonNull ImageView imageViewMsgNoLog,
      @NonNull LinearLayout linearMsgNoLog, @NonNull HorizontalScrollView linearNavLogOption,
      @NonNull ListView listLogToc, @NonNull ProgressBar progressBarNavLog,
      @NonNull RecyclerView recyclerNavLog, @NonNull TextView textMsgNoLog,
      @NonNull TextView textMsgNoLogDesc, @NonNull ImageView viewLogScrollDown,
      @NonNull ImageView viewLogScrollUp, @NonNull ImageView viewMediaNavLogSort,
      @NonNull ImageView viewNavLogSwitchView) {
    this.rootView = rootView;
    this.cardOptionNavLogSort = cardOptionNavLogSort;
    this.cardOptionNavLogView = cardOptionNavLogView;
    this.constraintNavLog = constraintNavLog;
    this.frameOptionNavLogSort = frameOptionNavLogSort;
    this.frameOptionNavLogView = frameOptionNavLogView;
    this.frameProgressNavigationLog = frameProgressNavigationLog;
    this.imageViewMsgNoLog = imageViewMsgNoLog;
    this.linearMsgNoLog = linearMsgNoLog;
    this.linearNavLogOption = linearNavLogOption;
    this.listLogToc = listLogToc;
    this.progressBarNavLog = progressBarNavLog;
    this.recyclerNavLog = recyclerNavLog;
    this.textMsgNoLog = textMsgNoLog;
    this.textMsgNoLogDesc = textMsgNoLogDesc;
    this.viewLogScrollDown = viewLogScrollDown;
    this.viewLogScrollUp = viewLogScrollUp;
    this.viewMediaNavLogSort = viewMediaNavLogSort;
    this.viewNavLogSwitchView = viewNavLogSwitchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attaching, so the root carries no
   * container layout params.
   */
  @NonNull
  public static FragmentNavigationLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNavigationLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflated view, not the parent, comes back for bind; a
    // parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_navigation_log, parent, false);
    // Attached by hand after inflation; if attachToParent is true and parent is null, addView
    // throws a NullPointerException after inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any inflated view, but it must be a ConstraintLayout; the first cast comes partway
   * through, after only the two CardView lookups.
   */
  @NonNull
  public static FragmentNavigationLogBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with that view's id in "id".
    int id;
    // id is set before each lookup, so a break leaves it naming the view just searched. Example:
    // if both cards and the sort and view option frames are present but
    // frame_progress_navigation_log is absent, the fifth lookup returns null and the exception
    // names that id; the remaining twelve views are never searched.
    missingId: {
      id = R.id.card_option_nav_log_sort;
      CardView cardOptionNavLogSort = ViewBindings.findChildViewById(rootView, id);
      if (cardOptionNavLogSort == null) {
        break missingId;
      }

      id = R.id.card_option_nav_log_view;
      CardView cardOptionNavLogView = ViewBindings.findChildViewById(rootView, id);
      if (cardOptionNavLogView == null) {
        break missingId;
      }

      // Taken from the root by cast, not by lookup, so id still holds card_option_nav_log_view
      // here; if the root is another type, the cast throws ClassCastException before any later
      // view is checked.
      ConstraintLayout constraintNavLog = (ConstraintLayout) rootView;

      id = R.id.frame_option_nav_log_sort;
      FrameLayout frameOptionNavLogSort = ViewBindings.findChildViewById(rootView, id);
      if (frameOptionNavLogSort == null) {
        break missingId;
      }

      id = R.id.frame_option_nav_log_view;
      FrameLayout frameOptionNavLogView = ViewBindings.findChildViewById(rootView, id);
      if (frameOptionNavLogView == null) {
        break missingId;
      }

      id = R.id.frame_progress_navigation_log;
      FrameLayout frameProgressNavigationLog = ViewBindings.findChildViewById(rootView, id);
      if (frameProgressNavigationLog == null) {
        break missingId;
      }

      id = R.id.image_view_msg_no_log;
      ImageView imageViewMsgNoLog = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMsgNoLog == null) {
        break missingId;
      }

      id = R.id.linear_msg_no_log;
      LinearLayout linearMsgNoLog = ViewBindings.findChildViewById(rootView, id);
      if (linearMsgNoLog == null) {
        break missingId;
      }

      id = R.id.linear_nav_log_option;
      HorizontalScrollView linearNavLogOption = ViewBindings.findChildViewById(rootView, id);
      if (linearNavLogOption == null) {
        break missingId;
      }

      id = R.id.list_log_toc;
      ListView listLogToc = ViewBindings.findChildViewById(rootView, id);
      if (listLogToc == null) {
        break missingId;
      }

      id = R.id.progress_bar_nav_log;
      ProgressBar progressBarNavLog = ViewBindings.findChildViewById(rootView, id);
      if (progressBarNavLog == null) {
        break missingId;
      }

      id = R.id.recycler_nav_log;
      RecyclerView recyclerNavLog = ViewBindings.findChildViewById(rootView, id);
      if (recyclerNavLog == null) {
        break missingId;
      }

      id = R.id.text_msg_no_log;
      TextView textMsgNoLog = ViewBindings.findChildViewById(rootView, id);
      if (textMsgNoLog == null) {
        break missingId;
      }

      id = R.id.text_msg_no_log_desc;
      TextView textMsgNoLogDesc = ViewBindings.findChildViewById(rootView, id);
      if (textMsgNoLogDesc == null) {
        break missingId;
      }

      id = R.id.view_log_scroll_down;
      ImageView viewLogScrollDown = ViewBindings.findChildViewById(rootView, id);
      if (viewLogScrollDown == null) {
        break missingId;
      }

      id = R.id.view_log_scroll_up;
      ImageView viewLogScrollUp = ViewBindings.findChildViewById(rootView, id);
      if (viewLogScrollUp == null) {
        break missingId;
      }

      id = R.id.view_media_nav_log_sort;
      ImageView viewMediaNavLogSort = ViewBindings.findChildViewById(rootView, id);
      if (viewMediaNavLogSort == null) {
        break missingId;
      }

      id = R.id.view_nav_log_switch_view;
      ImageView viewNavLogSwitchView = ViewBindings.findChildViewById(rootView, id);
      if (viewNavLogSwitchView == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; rootView is passed both as the root and,
      // through constraintNavLog, as a field.
      return new FragmentNavigationLogBinding((ConstraintLayout) rootView, cardOptionNavLogSort,
          cardOptionNavLogView, constraintNavLog, frameOptionNavLogSort, frameOptionNavLogView,
          frameProgressNavigationLog, imageViewMsgNoLog, linearMsgNoLog, linearNavLogOption,
          listLogToc, progressBarNavLog, recyclerNavLog, textMsgNoLog, textMsgNoLogDesc,
          viewLogScrollDown, viewLogScrollUp, viewMediaNavLogSort, viewNavLogSwitchView);
    }
    // Converts the id to its package:type/entry resource name for the message; only the first
    // missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so neither bind nor the inflate overloads declare it; callers see it only at
    // runtime when a view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
