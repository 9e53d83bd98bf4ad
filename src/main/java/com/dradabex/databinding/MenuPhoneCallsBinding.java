/*
 * Binds the recent-calls menu layout: a ScrollView root and one required LinearLayout. inflate
 * builds the tree and passes it to bind, which throws if that child is absent.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class MenuPhoneCallsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout linearSettingPhoneRecentClear;

  @NonNull
  public final ScrollView scrollSettingPhoneRecent;

  /**
   * Reached only from bind, once the single lookup has succeeded.
   */
  private MenuPhoneCallsBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout linearSettingPhoneRecentClear,
      @NonNull ScrollView scrollSettingPhoneRecent) {
    this.rootView = rootView;
    this.linearSettingPhoneRecentClear = linearSettingPhoneRecentClear;
    this.scrollSettingPhoneRecent = scrollSettingPhoneRecent;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuPhoneCallsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuPhoneCallsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate and done by hand below, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.menu_phone_calls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuPhoneCallsBinding bind(@NonNull View rootView) {
    // With just one view to find, the check throws directly instead of breaking out of a labeled
    // block.
    int id = R.id.linear_setting_phone_recent_clear;
    LinearLayout linearSettingPhoneRecentClear = ViewBindings.findChildViewById(rootView, id);
    if (linearSettingPhoneRecentClear == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root itself, reached by cast. A root that is not a ScrollView throws ClassCastException.
    ScrollView scrollSettingPhoneRecent = (ScrollView) rootView;

    return new MenuPhoneCallsBinding((ScrollView) rootView, linearSettingPhoneRecentClear,
        scrollSettingPhoneRecent);
  }
}
