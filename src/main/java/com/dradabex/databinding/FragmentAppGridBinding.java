/*
 * Binds the fragment_app_grid layout to typed, final references to the views it holds, so callers
 * reach each view through a field instead of repeated id lookups. Either inflate overload builds
 * the view tree and passes its root to bind. bind resolves every required child by id and hands
 * them all to the private constructor. bind can also be called directly on a tree inflated
 * elsewhere. Once built, the instance only holds references and does no further lookup, so the
 * fields stay valid as long as the caller keeps the view tree.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class FragmentAppGridBinding implements ViewBinding {
  /**
   * The root view; bind passes the same object here and as constraintAppsAll, so the two always
   * refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardOptionAppAllSort;

  @NonNull
  public final CardView cardOptionAppAllView;

  /**
   * Not a child but the root itself, cast once in bind and exposed under this name so callers can
   * reach the root as a field.
   */
  @NonNull
  public final ConstraintLayout constraintAppsAll;

  @NonNull
  public final FrameLayout frameAllAppsContent;

  @NonNull
  public final FrameLayout frameOptionAppAllSort;

  @NonNull
  public final FrameLayout frameOptionAppAllView;

  @NonNull
  public final FrameLayout frameProgressAppAll;

  /**
   * Declared as a HorizontalScrollView; the assignment in bind casts whatever view carries this id
   * to that type, so a different widget class in the layout throws ClassCastException during bind.
   */
  @NonNull
  public final HorizontalScrollView linearAppAllOption;

  @NonNull
  public final ListView listAppToc;

  @NonNull
  public final ProgressBar progressBarAppsAll;

  @NonNull
  public final RecyclerView recyclerAppsAll;

  @NonNull
  public final ImageView viewAppAllScrollDown;

  @NonNull
  public final ImageView viewAppAllScrollUp;

  @NonNull
  public final ImageView viewAppAllSwitchView;

  /**
   * Called only from bind, after every lookup has succeeded, so no argument arrives null.
   * Arguments are positional and several share a type (two CardViews, four FrameLayouts, three
   * ImageViews), so swapping two of them would still compile yet bind the wrong views.
   */
  private FragmentAppGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardOptionAppAllSort, @NonNull CardView cardOptionAppAllView,
      @NonNull ConstraintLayout constraintAppsAll, @NonNull FrameLayout frameAllAppsContent,
      @NonNull FrameLayout frameOptionAppAllSort, @NonNull FrameLayout frameOptionAppAllView,
      @NonNull FrameLayout frameProgressAppAll, @NonNull HorizontalScrollView linearAppAllOption,
      @NonNull ListView listAppToc, @NonNull ProgressBar progressBarAppsAll,
      @NonNull RecyclerView recyclerAppsAll, @NonNull ImageView viewAppAllScrollDown,
      @NonNull ImageView viewAppAllScrollUp, @NonNull ImageView viewAppAllSwitchView) {
    this.rootView = rootView;
    this.cardOptionAppAllSort = cardOptionAppAllSort;
    this.cardOptionAppAllView = cardOptionAppAllView;
    this.constraintAppsAll = constraintAppsAll;
    this.frameAllAppsContent = frameAllAppsContent;
    this.frameOptionAppAllSort = frameOptionAppAllSort;
    this.frameOptionAppAllView = frameOptionAppAllView;
    this.frameProgressAppAll = frameProgressAppAll;
    this.linearAppAllOption = linearAppAllOption;
    this.listAppToc = listAppToc;
    this.progressBarAppsAll = progressBarAppsAll;
    this.recyclerAppsAll = recyclerAppsAll;
    this.viewAppAllScrollDown = viewAppAllScrollDown;
    this.viewAppAllScrollUp = viewAppAllScrollUp;
    this.viewAppAllSwitchView = viewAppAllSwitchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container
   * and the caller must add or return it itself.
   */
  @NonNull
  public static FragmentAppGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static FragmentAppGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params; any attaching
    // happens through the separate addView below.
    View root = inflater.inflate(R.layout.fragment_app_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child throws with the root already attached to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAppGridBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id to the exception below.
    int id;
    // Each step sets id before its lookup, so when a break leaves the block, id still names the
    // view that was not found. Lookups run in this order and only the first missing one is
    // reported.
    missingId: {
      id = R.id.card_option_app_all_sort;
      // findChildViewById searches the views below rootView and returns null when nothing matches;
      // the assignment casts a match to CardView.
      CardView cardOptionAppAllSort = ViewBindings.findChildViewById(rootView, id);
      if (cardOptionAppAllSort == null) {
        break missingId;
      }

      id = R.id.card_option_app_all_view;
      CardView cardOptionAppAllView = ViewBindings.findChildViewById(rootView, id);
      if (cardOptionAppAllView == null) {
        break missingId;
      }

      // A cast, not a lookup: the root must itself be a ConstraintLayout or this throws
      // ClassCastException. Because it comes after the two card lookups, a missing card is
      // reported before a wrong root type.
      ConstraintLayout constraintAppsAll = (ConstraintLayout) rootView;

      id = R.id.frame_all_apps_content;
      FrameLayout frameAllAppsContent = ViewBindings.findChildViewById(rootView, id);
      if (frameAllAppsContent == null) {
        break missingId;
      }

      id = R.id.frame_option_app_all_sort;
      FrameLayout frameOptionAppAllSort = ViewBindings.findChildViewById(rootView, id);
      if (frameOptionAppAllSort == null) {
        break missingId;
      }

      id = R.id.frame_option_app_all_view;
      FrameLayout frameOptionAppAllView = ViewBindings.findChildViewById(rootView, id);
      if (frameOptionAppAllView == null) {
        break missingId;
      }

      id = R.id.frame_progress_app_all;
      FrameLayout frameProgressAppAll = ViewBindings.findChildViewById(rootView, id);
      if (frameProgressAppAll == null) {
        break missingId;
      }

      id = R.id.linear_app_all_option;
      HorizontalScrollView linearAppAllOption = ViewBindings.findChildViewById(rootView, id);
      if (linearAppAllOption == null) {
        break missingId;
      }

      id = R.id.list_app_toc;
      ListView listAppToc = ViewBindings.findChildViewById(rootView, id);
      if (listAppToc == null) {
        break missingId;
      }

      id = R.id.progress_bar_apps_all;
      ProgressBar progressBarAppsAll = ViewBindings.findChildViewById(rootView, id);
      if (progressBarAppsAll == null) {
        break missingId;
      }

      id = R.id.recycler_apps_all;
      RecyclerView recyclerAppsAll = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAppsAll == null) {
        break missingId;
      }

      id = R.id.view_app_all_scroll_down;
      ImageView viewAppAllScrollDown = ViewBindings.findChildViewById(rootView, id);
      if (viewAppAllScrollDown == null) {
        break missingId;
      }

      id = R.id.view_app_all_scroll_up;
      ImageView viewAppAllScrollUp = ViewBindings.findChildViewById(rootView, id);
      if (viewAppAllScrollUp == null) {
        break missingId;
      }

      id = R.id.view_app_all_switch_view;
      ImageView viewAppAllSwitchView = ViewBindings.findChildViewById(rootView, id);
      if (viewAppAllSwitchView == null) {
        break missingId;
      }

      // The second cast yields the same object as constraintAppsAll, so both fields of the new
      // binding refer to one view.
      return new FragmentAppGridBinding((ConstraintLayout) rootView, cardOptionAppAllSort,
          cardOptionAppAllView, constraintAppsAll, frameAllAppsContent, frameOptionAppAllSort,
          frameOptionAppAllView, frameProgressAppAll, linearAppAllOption, listAppToc,
          progressBarAppsAll, recyclerAppsAll, viewAppAllScrollDown, viewAppAllScrollUp,
          viewAppAllSwitchView);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name of the form
    // package:id/entry, so a missing list_app_toc gives a message ending in id/list_app_toc.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown even though nothing was dereferenced, so a caller handling a
    // missing-view failure must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
