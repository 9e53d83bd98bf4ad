/*
 * Keeps typed references to the views of the menu_media_sources layout. Both inflate overloads
 * produce the root and pass it to bind, which callers can also use on a root they inflated
 * themselves. bind looks up six child views by id in a fixed order and uses the root itself as the
 * ScrollView field. It either returns an instance with every reference set or throws when the
 * first required view is missing.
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

public final class MenuMediaSourcesBinding implements ViewBinding {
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
  public final LinearLayout linearSettingMediaAppAutoDetect;

  @NonNull
  public final LinearLayout linearSettingMediaAppRemove;

  @NonNull
  public final ScrollView scrollSettingMediaApp;

  /**
   * The constructor is private and only stores its arguments. Checking and casting are left
   * entirely to bind.
   */
  private MenuMediaSourcesBinding(@NonNull ScrollView rootView,
      @NonNull ImageView imageMediaAppTips, @NonNull LinearLayout linearMediaAppTips,
      @NonNull LinearLayout linearMediaAppTipsDesc, @NonNull LinearLayout linearSettingMediaApp,
      @NonNull LinearLayout linearSettingMediaAppAutoDetect,
      @NonNull LinearLayout linearSettingMediaAppRemove,
      @NonNull ScrollView scrollSettingMediaApp) {
    this.rootView = rootView;
    this.imageMediaAppTips = imageMediaAppTips;
    this.linearMediaAppTips = linearMediaAppTips;
    this.linearMediaAppTipsDesc = linearMediaAppTipsDesc;
    this.linearSettingMediaApp = linearSettingMediaApp;
    this.linearSettingMediaAppAutoDetect = linearSettingMediaAppAutoDetect;
    this.linearSettingMediaAppRemove = linearSettingMediaAppRemove;
    this.scrollSettingMediaApp = scrollSettingMediaApp;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuMediaSourcesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container LayoutParams are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuMediaSourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is always the layout's own root view. Adding it manually
    // afterwards requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.menu_media_sources, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuMediaSourcesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A lookup that returns null breaks out with id still set to the id it searched for. For
    // example, if linear_setting_media_app_remove is the only view missing, the first five lookups
    // succeed, id is R.id.linear_setting_media_app_remove, and that name appears in the exception.
    missingId: {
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

      id = R.id.linear_setting_media_app_auto_detect;
      LinearLayout linearSettingMediaAppAutoDetect = ViewBindings.findChildViewById(rootView, id);
      if (linearSettingMediaAppAutoDetect == null) {
        break missingId;
      }

      id = R.id.linear_setting_media_app_remove;
      LinearLayout linearSettingMediaAppRemove = ViewBindings.findChildViewById(rootView, id);
      if (linearSettingMediaAppRemove == null) {
        break missingId;
      }

      // This step does no lookup because the field is the root. The cast throws ClassCastException
      // if the layout root is not a ScrollView, and only after all six lookups have passed.
      ScrollView scrollSettingMediaApp = (ScrollView) rootView;

      return new MenuMediaSourcesBinding((ScrollView) rootView, imageMediaAppTips,
          linearMediaAppTips, linearMediaAppTipsDesc, linearSettingMediaApp,
          linearSettingMediaAppAutoDetect, linearSettingMediaAppRemove, scrollSettingMediaApp);
    }
    // This line is reached only through a break. It converts the stored id into a resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
