/*
 * Binds the include_dialog_fixture_voice layout, whose LinearLayout root holds one required child,
 * optionVoiceSetting. inflate builds the tree and calls bind, which either returns the holder or
 * throws a NullPointerException naming the missing id.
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

public final class IncludeDialogFixtureVoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout optionVoiceSetting;

  /**
   * Private; bind is the only caller, so optionVoiceSetting is never stored as null.
   */
  private IncludeDialogFixtureVoiceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout optionVoiceSetting) {
    this.rootView = rootView;
    this.optionVoiceSetting = optionVoiceSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDialogFixtureVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDialogFixtureVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done by addView below, which needs a non-null
    // parent if attachToParent is true.
    View root = inflater.inflate(R.layout.include_dialog_fixture_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDialogFixtureVoiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      LinearLayout optionVoiceSetting = ViewBindings.findChildViewById(rootView, R.id.option_voice_setting);
      if (optionVoiceSetting == null) {
        id = R.id.option_voice_setting;
        break missingId;
      }
      // With a root that is not a LinearLayout, this cast throws ClassCastException.
      return new IncludeDialogFixtureVoiceBinding((LinearLayout) rootView, optionVoiceSetting);
    }
    // Yields the full name ending in id/option_voice_setting, the only id this method can report.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
