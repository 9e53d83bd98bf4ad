/*
 * Holds typed references to the fragment_app_all layout: cards, frames, a horizontal scroll strip,
 * a list, a progress bar, a recycler and image views. The inflate overloads build the layout and
 * pass its root to bind, which requires fifteen children plus a ConstraintLayout root. The private
 * constructor is reached only after every lookup succeeds, so every public field refers to a real
 * view. Lookups run in field order, and the first failure ends binding with an exception.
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

public final class FragmentAppAllBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardOptionAppAllSort;

  @NonNull
  public final CardView cardOptionAppAllView;

  /**
   * This is the same object as rootView, because bind assigns the cast root to both fields.
   */
  @NonNull
  public final ConstraintLayout constraintAppsAll;

  @NonNull
  public final FrameLayout frameAllAppsContent;

  @NonNull
  public final FrameLayout frameErrorAppAll;

  @NonNull
  public final FrameLayout frameGuidelineAppAll;

  @NonNull
  public final FrameLayout frameOptionAppAllSort;

  @NonNull
  public final FrameLayout frameOptionAppAllView;

  @NonNull
  public final FrameLayout frameProgressAppAll;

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
   * The constructor is private, so instances come only from bind after all lookups have succeeded.
   * It stores the references without checking them again.
   */
  private FragmentAppAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardOptionAppAllSort, @NonNull CardView cardOptionAppAllView,
      @NonNull ConstraintLayout constraintAppsAll, @NonNull FrameLayout frameAllAppsContent,
      @NonNull FrameLayout frameErrorAppAll, @NonNull FrameLayout frameGuidelineAppAll,
      @NonNull FrameLayout frameOptionAppAllSort, @NonNull FrameLayout frameOptionAppAllView,
      @NonNull FrameLayout frameProgressAppAll,
      @NonNull HorizontalScrollView linearAppAllOption, @NonNull ListView listAppToc,
      @NonNull ProgressBar progressBarAppsAll, @NonNull RecyclerView recyclerAppsAll,
      @NonNull ImageView viewAppAllScrollDown, @NonNull ImageView viewAppAllScrollUp,
      @NonNull ImageView viewAppAllSwitchView) {
    this.rootView = rootView;
    this.cardOptionAppAllSort = cardOptionAppAllSort;
    this.cardOptionAppAllView = cardOptionAppAllView;
    this.constraintAppsAll = constraintAppsAll;
    this.frameAllAppsContent = frameAllAppsContent;
    this.frameErrorAppAll = frameErrorAppAll;
    this.frameGuidelineAppAll = frameGuidelineAppAll;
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

  @NonNull
  public static FragmentAppAllBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root rather than the
    // parent. addView then attaches it only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_app_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppAllBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup writes its ID into id first, so breaking out of this block leaves id naming the
    // first missing view. For example, if both cards are found but frame_all_apps_content is
    // absent, the message names frame_all_apps_content.
    missingId: {
      // The two card lookups run before the root cast. So if a card is missing, the missing-ID
      // exception is thrown even when the root is also not a ConstraintLayout.
      id = R.id.card_option_app_all_sort;
      CardView cardOptionAppAllSort = ViewBindings.findChildViewById(rootView, id);
      if (cardOptionAppAllSort == null) {
        break missingId;
      }

      id = R.id.card_option_app_all_view;
      CardView cardOptionAppAllView = ViewBindings.findChildViewById(rootView, id);
      if (cardOptionAppAllView == null) {
        break missingId;
      }

      // The root cast sits between the lookups in field order. A wrong root type fails here with
      // ClassCastException, not with the missing-ID exception.
      ConstraintLayout constraintAppsAll = (ConstraintLayout) rootView;

      id = R.id.frame_all_apps_content;
      FrameLayout frameAllAppsContent = ViewBindings.findChildViewById(rootView, id);
      if (frameAllAppsContent == null) {
        break missingId;
      }

      id = R.id.frame_error_app_all;
      FrameLayout frameErrorAppAll = ViewBindings.findChildViewById(rootView, id);
      if (frameErrorAppAll == null) {
        break missingId;
      }

      id = R.id.frame_guideline_app_all;
      FrameLayout frameGuidelineAppAll = ViewBindings.findChildViewById(rootView, id);
      if (frameGuidelineAppAll == null) {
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
      // findChildViewById infers its return type from this declaration. A view of another class
      // under this ID would therefore fail with ClassCastException at the assignment rather than
      // return null.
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

      // The root is passed twice, as rootView and as constraintAppsAll, which is why getRoot() and
      // that field return the same view.
      return new FragmentAppAllBinding((ConstraintLayout) rootView, cardOptionAppAllSort,
          cardOptionAppAllView, constraintAppsAll, frameAllAppsContent, frameErrorAppAll,
          frameGuidelineAppAll, frameOptionAppAllSort, frameOptionAppAllView, frameProgressAppAll,
          linearAppAllOption, listAppToc, progressBarAppsAll, recyclerAppsAll, viewAppAllScrollDown,
          viewAppAllScrollUp, viewAppAllSwitchView);
    }
    // This runs only after a break. id still holds the failed ID, and getResourceName gives its
    // full name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
