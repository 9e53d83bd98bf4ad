/*
 * Wraps the menu_app_grid layout, exposing its tips image, LinearLayout rows, Spinner and
 * ScrollView root as final fields. Callers either use inflate, which creates the views and then
 * binds them, or call bind on an existing root. Both paths end in the same id lookups, which throw
 * on the first absent child. scrollSettingAppAll is the root itself, the same object getRoot
 * returns.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class MenuAppGridBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView imageAppAllTips;

  @NonNull
  public final LinearLayout linearAppAllCol;

  @NonNull
  public final LinearLayout linearAppAllTips;

  @NonNull
  public final LinearLayout linearAppAllTipsDesc;

  @NonNull
  public final LinearLayout linearSettingAppAll;

  @NonNull
  public final ScrollView scrollSettingAppAll;

  @NonNull
  public final Spinner spinnerAppAllCol;

  private MenuAppGridBinding(@NonNull ScrollView rootView, @NonNull ImageView imageAppAllTips,
      @NonNull LinearLayout linearAppAllCol, @NonNull LinearLayout linearAppAllTips,
      @NonNull LinearLayout linearAppAllTipsDesc, @NonNull LinearLayout linearSettingAppAll,
      @NonNull ScrollView scrollSettingAppAll, @NonNull Spinner spinnerAppAllCol) {
    this.rootView = rootView;
    this.imageAppAllTips = imageAppAllTips;
    this.linearAppAllCol = linearAppAllCol;
    this.linearAppAllTips = linearAppAllTips;
    this.linearAppAllTipsDesc = linearAppAllTipsDesc;
    this.linearSettingAppAll = linearSettingAppAll;
    this.scrollSettingAppAll = scrollSettingAppAll;
    this.spinnerAppAllCol = spinnerAppAllCol;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuAppGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuAppGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned View is the layout root even when parent is
    // given; parent only shapes the layout params. Attaching via addView below happens before
    // binding, so bind sees the view already inside parent.
    View root = inflater.inflate(R.layout.menu_app_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuAppGridBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run top to bottom, and a null breaks out of the block at once. For example, finding
    // image_app_all_tips but not linear_app_all_col leaves id at R.id.linear_app_all_col and the
    // rest unchecked.
    missingId: {
      id = R.id.image_app_all_tips;
      ImageView imageAppAllTips = ViewBindings.findChildViewById(rootView, id);
      if (imageAppAllTips == null) {
        break missingId;
      }

      id = R.id.linear_app_all_col;
      LinearLayout linearAppAllCol = ViewBindings.findChildViewById(rootView, id);
      if (linearAppAllCol == null) {
        break missingId;
      }

      id = R.id.linear_app_all_tips;
      LinearLayout linearAppAllTips = ViewBindings.findChildViewById(rootView, id);
      if (linearAppAllTips == null) {
        break missingId;
      }

      id = R.id.linear_app_all_tips_desc;
      LinearLayout linearAppAllTipsDesc = ViewBindings.findChildViewById(rootView, id);
      if (linearAppAllTipsDesc == null) {
        break missingId;
      }

      id = R.id.linear_setting_app_all;
      LinearLayout linearSettingAppAll = ViewBindings.findChildViewById(rootView, id);
      if (linearSettingAppAll == null) {
        break missingId;
      }

      // This cast sits between lookups. If the root is not a ScrollView, it throws
      // ClassCastException before spinner_app_all_col is searched, while the five earlier children
      // must already have been found.
      ScrollView scrollSettingAppAll = (ScrollView) rootView;

      id = R.id.spinner_app_all_col;
      Spinner spinnerAppAllCol = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAppAllCol == null) {
        break missingId;
      }

      return new MenuAppGridBinding((ScrollView) rootView, imageAppAllTips, linearAppAllCol,
          linearAppAllTips, linearAppAllTipsDesc, linearSettingAppAll, scrollSettingAppAll,
          spinnerAppAllCol);
    }
    // The last id tried is turned into its resource name and reported through a
    // NullPointerException, the only failure this method raises for an absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
