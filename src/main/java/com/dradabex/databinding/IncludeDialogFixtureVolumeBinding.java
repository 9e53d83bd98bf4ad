/*
 * Binds the include_dialog_fixture_volume layout to two required LinearLayout rows,
 * optionVolumeMute and optionVolumeSetting. inflate builds the tree and passes its root to bind,
 * which looks each row up in that order and either stores both with the root through the private
 * constructor or throws naming the first missing id.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class IncludeDialogFixtureVolumeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout optionVolumeMute;

  @NonNull
  public final LinearLayout optionVolumeSetting;

  private IncludeDialogFixtureVolumeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout optionVolumeMute, @NonNull LinearLayout optionVolumeSetting) {
    this.rootView = rootView;
    this.optionVolumeMute = optionVolumeMute;
    this.optionVolumeSetting = optionVolumeSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDialogFixtureVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDialogFixtureVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout parameters; the explicit addView attaches, so attachToParent true
    // with a null parent fails there.
    View root = inflater.inflate(R.layout.include_dialog_fixture_volume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDialogFixtureVolumeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      LinearLayout optionVolumeMute = ViewBindings.findChildViewById(rootView, R.id.option_volume_mute);
      if (optionVolumeMute == null) {
        id = R.id.option_volume_mute;
        break missingId;
      }
      // Reached only when optionVolumeMute exists; if both rows are absent the message names
      // option_volume_mute.
      LinearLayout optionVolumeSetting = ViewBindings.findChildViewById(rootView, R.id.option_volume_setting);
      if (optionVolumeSetting == null) {
        id = R.id.option_volume_setting;
        break missingId;
      }
      return new IncludeDialogFixtureVolumeBinding((LinearLayout) rootView, optionVolumeMute,
          optionVolumeSetting);
    }
    // The message carries the resource name rather than the integer id, for example one ending in
    // id/option_volume_setting.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
