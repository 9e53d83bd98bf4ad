/*
 * Gives final, typed access to the views of the system settings layout, whose root is a
 * ScrollView. inflate creates the layout and passes its root to bind. bind looks up ten required
 * children in a fixed order and throws a NullPointerException naming the first one it cannot find.
 * No public field exposes the root; it is reached only through getRoot.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class FragmentSettingSystemBinding implements ViewBinding {
  /**
   * The view that bind received, returned unchanged by getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SwitchCompat cbConfigAnimatedBar;

  @NonNull
  public final SwitchCompat cbConfigKeepScreenOn;

  @NonNull
  public final SwitchCompat cbConfigScreenSaverStartup;

  @NonNull
  public final LinearLayout linearConfigAnimatedBar;

  @NonNull
  public final LinearLayout linearConfigDefault;

  @NonNull
  public final LinearLayout linearConfigKeepScreenOn;

  @NonNull
  public final LinearLayout linearConfigScreenSaverStartup;

  @NonNull
  public final LinearLayout linearConfigStartup;

  @NonNull
  public final LinearLayout linearSettingBehaviour;

  @NonNull
  public final Spinner spinnerConfigStartup;

  /**
   * Private, so every instance comes from bind, after all ten views have been checked for null.
   */
  private FragmentSettingSystemBinding(@NonNull ScrollView rootView,
      @NonNull SwitchCompat cbConfigAnimatedBar, @NonNull SwitchCompat cbConfigKeepScreenOn,
      @NonNull SwitchCompat cbConfigScreenSaverStartup,
      @NonNull LinearLayout linearConfigAnimatedBar, @NonNull LinearLayout linearConfigDefault,
      @NonNull LinearLayout linearConfigKeepScreenOn,
      @NonNull LinearLayout linearConfigScreenSaverStartup,
      @NonNull LinearLayout linearConfigStartup, @NonNull LinearLayout linearSettingBehaviour,
      @NonNull Spinner spinnerConfigStartup) {
    this.rootView = rootView;
    this.cbConfigAnimatedBar = cbConfigAnimatedBar;
    this.cbConfigKeepScreenOn = cbConfigKeepScreenOn;
    this.cbConfigScreenSaverStartup = cbConfigScreenSaverStartup;
    this.linearConfigAnimatedBar = linearConfigAnimatedBar;
    this.linearConfigDefault = linearConfigDefault;
    this.linearConfigKeepScreenOn = linearConfigKeepScreenOn;
    this.linearConfigScreenSaverStartup = linearConfigScreenSaverStartup;
    this.linearConfigStartup = linearConfigStartup;
    this.linearSettingBehaviour = linearSettingBehaviour;
    this.spinnerConfigStartup = spinnerConfigStartup;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout parameters from a container and stays detached.
   */
  @NonNull
  public static FragmentSettingSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent may be true only with a non-null parent, since addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentSettingSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag passed here is always false, so the inflater returns the layout's own root.
    // Attaching happens only through the addView below.
    View root = inflater.inflate(R.layout.fragment_setting_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view must be a ScrollView, but the cast happens only after all ten lookups succeed. A
   * wrong root type whose children are all present therefore throws ClassCastException, not the
   * missing-view exception.
   */
  @NonNull
  public static FragmentSettingSystemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its ID below.
    int id;
    missingId: {
      // id is set before each search, so after a break it holds the ID of the view that was not
      // found.
      id = R.id.cb_config_animated_bar;
      // Searches rootView's children in this fixed order; when several views are absent, only the
      // earliest in the order is reported.
      SwitchCompat cbConfigAnimatedBar = ViewBindings.findChildViewById(rootView, id);
      if (cbConfigAnimatedBar == null) {
        break missingId;
      }

      id = R.id.cb_config_keep_screen_on;
      SwitchCompat cbConfigKeepScreenOn = ViewBindings.findChildViewById(rootView, id);
      if (cbConfigKeepScreenOn == null) {
        break missingId;
      }

      id = R.id.cb_config_screen_saver_startup;
      SwitchCompat cbConfigScreenSaverStartup = ViewBindings.findChildViewById(rootView, id);
      if (cbConfigScreenSaverStartup == null) {
        break missingId;
      }

      id = R.id.linear_config_animated_bar;
      LinearLayout linearConfigAnimatedBar = ViewBindings.findChildViewById(rootView, id);
      if (linearConfigAnimatedBar == null) {
        break missingId;
      }

      id = R.id.linear_config_default;
      LinearLayout linearConfigDefault = ViewBindings.findChildViewById(rootView, id);
      if (linearConfigDefault == null) {
        break missingId;
      }

      id = R.id.linear_config_keep_screen_on;
      LinearLayout linearConfigKeepScreenOn = ViewBindings.findChildViewById(rootView, id);
      if (linearConfigKeepScreenOn == null) {
        break missingId;
      }

      id = R.id.linear_config_screen_saver_startup;
      LinearLayout linearConfigScreenSaverStartup = ViewBindings.findChildViewById(rootView, id);
      if (linearConfigScreenSaverStartup == null) {
        break missingId;
      }

      id = R.id.linear_config_startup;
      LinearLayout linearConfigStartup = ViewBindings.findChildViewById(rootView, id);
      if (linearConfigStartup == null) {
        break missingId;
      }

      id = R.id.linear_setting_behaviour;
      LinearLayout linearSettingBehaviour = ViewBindings.findChildViewById(rootView, id);
      if (linearSettingBehaviour == null) {
        break missingId;
      }

      id = R.id.spinner_config_startup;
      Spinner spinnerConfigStartup = ViewBindings.findChildViewById(rootView, id);
      if (spinnerConfigStartup == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so no argument is null.
      return new FragmentSettingSystemBinding((ScrollView) rootView, cbConfigAnimatedBar,
          cbConfigKeepScreenOn, cbConfigScreenSaverStartup, linearConfigAnimatedBar,
          linearConfigDefault, linearConfigKeepScreenOn, linearConfigScreenSaverStartup,
          linearConfigStartup, linearSettingBehaviour, spinnerConfigStartup);
    }
    // Turns the ID into a readable resource name, of the form package:id/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception also leaves any inflate call, so a caller that attached the root already has
    // it in its parent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
