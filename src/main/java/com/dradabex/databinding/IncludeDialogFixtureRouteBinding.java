/*
 * Binds the include_dialog_fixture_route layout, whose root must be a LinearLayout holding two
 * required LinearLayout children. inflate builds and optionally attaches the tree, then defers to
 * bind, which looks up each child and either stores both through the private constructor or throws
 * naming the first absent id.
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

public final class IncludeDialogFixtureRouteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout optionRouteHome;

  @NonNull
  public final LinearLayout optionRouteWork;

  private IncludeDialogFixtureRouteBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout optionRouteHome, @NonNull LinearLayout optionRouteWork) {
    this.rootView = rootView;
    this.optionRouteHome = optionRouteHome;
    this.optionRouteWork = optionRouteWork;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDialogFixtureRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDialogFixtureRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout parameters only; attachment is done explicitly below, so a caller
    // asking for it must supply a non-null parent.
    View root = inflater.inflate(R.layout.include_dialog_fixture_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDialogFixtureRouteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      LinearLayout optionRouteHome = ViewBindings.findChildViewById(rootView, R.id.option_route_home);
      if (optionRouteHome == null) {
        id = R.id.option_route_home;
        break missingId;
      }
      // Reached only once optionRouteHome was found; if both are missing, only option_route_home
      // is reported.
      LinearLayout optionRouteWork = ViewBindings.findChildViewById(rootView, R.id.option_route_work);
      if (optionRouteWork == null) {
        id = R.id.option_route_work;
        break missingId;
      }
      // The root cast throws ClassCastException for a root that is not a LinearLayout.
      return new IncludeDialogFixtureRouteBinding((LinearLayout) rootView, optionRouteHome,
          optionRouteWork);
    }
    // getResourceName gives the package-qualified name, such as one ending in
    // id/option_route_work, so the message shows the resource entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
