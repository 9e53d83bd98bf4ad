/*
 * Holds typed references to the views of the menu_media_apps layout. An instance comes only from
 * bind, reached directly or through either inflate overload after R.layout.menu_media_apps is
 * inflated. bind checks five child views by id, in the order their fields are declared, and fails
 * on the first one absent, so a returned binding never has a null field. getRoot and
 * scrollSettingMediaApp return the same ScrollView.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class MenuMediaAppsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView imageMediaAppTips;

  @NonNull
  public final LinearLayout linearMediaAppTips;

  @NonNull
  public final LinearLayout linearMediaAppTipsDesc;

  @NonNull
  public final LinearLayout linearSettingMediaApp;

  @NonNull
  public final LinearLayout linearSettingMediaAppRemove;

  @NonNull
  public final ScrollView scrollSettingMediaApp;

  private MenuMediaAppsBinding(@NonNull ScrollView rootView, @NonNull ImageView imageMediaAppTips,
      @NonNull LinearLayout linearMediaAppTips, @NonNull LinearLayout linearMediaAppTipsDesc,
      @NonNull LinearLayout linearSettingMediaApp,
      @NonNull LinearLayout linearSettingMediaAppRemove, @NonNull ScrollView scrollSettingMediaApp) {
    this.rootView = rootView;
    this.imageMediaAppTips = imageMediaAppTips;
    this.linearMediaAppTips = linearMediaAppTips;
    this.linearMediaAppTipsDesc = linearMediaAppTipsDesc;
    this.linearSettingMediaApp = linearSettingMediaApp;
    this.linearSettingMediaAppRemove = linearSettingMediaAppRemove;
    this.scrollSettingMediaApp = scrollSettingMediaApp;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuMediaAppsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root detached; the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuMediaAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach decision is kept out of the inflater call so the value bound below is always the
    // layout's root; a non-null parent only lends its layout params.
    View root = inflater.inflate(R.layout.menu_media_apps, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuMediaAppsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup searches the views under rootView for the id; a null result breaks out with id
      // still set, for example to R.id.linear_setting_media_app when only that view is absent.
      id = R.id.image_media_app_tips;
      ImageView imageMediaAppTips = ViewBindings.findChildViewById(rootView, id);
      if (imageMediaAppTips == null) {
        break missingId;
      }

      id = R.id.linear_media_app_tips;
      LinearLayout linearMediaAppTips = ViewBindings.findChildViewById(rootView, id);
      if (linearMediaAppTips == null) {
        break missingId;
      }

      id = R.id.linear_media_app_tips_desc;
      LinearLayout linearMediaAppTipsDesc = ViewBindings.findChildViewById(rootView, id);
      if (linearMediaAppTipsDesc == null) {
        break missingId;
      }

      id = R.id.linear_setting_media_app;
      LinearLayout linearSettingMediaApp = ViewBindings.findChildViewById(rootView, id);
      if (linearSettingMediaApp == null) {
        break missingId;
      }

      id = R.id.linear_setting_media_app_remove;
      LinearLayout linearSettingMediaAppRemove = ViewBindings.findChildViewById(rootView, id);
      if (linearSettingMediaAppRemove == null) {
        break missingId;
      }

      // A root view of another class throws ClassCastException here, after all five lookups have
      // passed.
      ScrollView scrollSettingMediaApp = (ScrollView) rootView;

      return new MenuMediaAppsBinding((ScrollView) rootView, imageMediaAppTips, linearMediaAppTips,
          linearMediaAppTipsDesc, linearSettingMediaApp, linearSettingMediaAppRemove,
          scrollSettingMediaApp);
    }
    // Resolves the failed numeric id to its resource name for the message; a NullPointerException
    // is thrown instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
