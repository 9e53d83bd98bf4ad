/*
 * Inflates or wraps the menu_app_list layout, a ScrollView root holding a tip image, four
 * LinearLayouts and a Spinner, and keeps them in final fields. The inflate overloads build the
 * tree and call bind. bind looks each child up by id in a fixed order and builds the binding only
 * when all are present. Unlike the other children, scrollSettingAppAll is the root itself, cast in
 * the middle of the lookups. A failure either throws a NullPointerException naming the absent id
 * or a ClassCastException from that cast.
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

public final class MenuAppListBinding implements ViewBinding {
  /**
   * Root of the bound tree; getRoot returns it, and scrollSettingAppAll refers to the same object.
   */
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

  /**
   * Not a child lookup: bind assigns the root view here after casting it.
   */
  @NonNull
  public final ScrollView scrollSettingAppAll;

  @NonNull
  public final Spinner spinnerAppAllCol;

  /**
   * Private, so instances exist only after bind has found every child; each argument is non-null.
   */
  private MenuAppListBinding(@NonNull ScrollView rootView, @NonNull ImageView imageAppAllTips,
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
  public static MenuAppListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places getRoot into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root; parent, when given, only
    // supplies layout params until addView attaches it, and attachToParent true requires that
    // parent is non-null.
    View root = inflater.inflate(R.layout.menu_app_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuAppListBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      // id is reassigned before each search so that a break leaves it pointing at the missing
      // child for the message below.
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

      // This cast sits between two lookups. If the root is not a ScrollView it throws
      // ClassCastException here, so a missing spinner_app_all_col is never reported in that case.
      ScrollView scrollSettingAppAll = (ScrollView) rootView;

      // The spinner is searched last, so a layout missing only this view still passes the five
      // checks and the cast before failing.
      id = R.id.spinner_app_all_col;
      Spinner spinnerAppAllCol = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAppAllCol == null) {
        break missingId;
      }

      return new MenuAppListBinding((ScrollView) rootView, imageAppAllTips, linearAppAllCol,
          linearAppAllTips, linearAppAllTipsDesc, linearSettingAppAll, scrollSettingAppAll,
          spinnerAppAllCol);
    }
    // Only a break reaches this point. getResourceName gives a name such as
    // "<package>:id/spinner_app_all_col" when the spinner was the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
