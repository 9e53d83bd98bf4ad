/*
 * Binds the include_dialog_fixture_car layout, a LinearLayout root with two LinearLayout options
 * found by the option_car_logo and option_car_model ids. inflate builds the tree and passes it to
 * bind. bind checks both children and returns a holder with both set, or stops at the first
 * missing one with a NullPointerException naming its id.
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

public final class IncludeDialogFixtureCarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout optionCarLogo;

  @NonNull
  public final LinearLayout optionCarModel;

  private IncludeDialogFixtureCarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout optionCarLogo, @NonNull LinearLayout optionCarModel) {
    this.rootView = rootView;
    this.optionCarLogo = optionCarLogo;
    this.optionCarModel = optionCarModel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDialogFixtureCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDialogFixtureCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment happens by hand below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_dialog_fixture_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDialogFixtureCarBinding bind(@NonNull View rootView) {
    int id;
    // The logo option is checked first. If both options are missing, option_car_logo is the id
    // reported.
    missingId: {
      id = R.id.option_car_logo;
      LinearLayout optionCarLogo = ViewBindings.findChildViewById(rootView, id);
      if (optionCarLogo == null) {
        break missingId;
      }

      id = R.id.option_car_model;
      LinearLayout optionCarModel = ViewBindings.findChildViewById(rootView, id);
      if (optionCarModel == null) {
        break missingId;
      }

      // The two children are non-null here. The root cast throws ClassCastException if the layout
      // root is not a LinearLayout.
      return new IncludeDialogFixtureCarBinding((LinearLayout) rootView, optionCarLogo,
          optionCarModel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
