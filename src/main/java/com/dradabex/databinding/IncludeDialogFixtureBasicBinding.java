/*
 * Binds the include_dialog_fixture_basic layout, a LinearLayout root containing a row layout and a
 * spinner. inflate builds the tree and passes it to bind, which finds both children by id. bind
 * then returns a holder with both set, or throws a NullPointerException naming the first child
 * that is missing.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class IncludeDialogFixtureBasicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under linear_basic_app_select. It is a LinearLayout inside the root, not the root
   * itself.
   */
  @NonNull
  public final LinearLayout linearBasicAppSelect;

  @NonNull
  public final Spinner spinnerBasicAppSelect;

  private IncludeDialogFixtureBasicBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearBasicAppSelect, @NonNull Spinner spinnerBasicAppSelect) {
    this.rootView = rootView;
    this.linearBasicAppSelect = linearBasicAppSelect;
    this.spinnerBasicAppSelect = spinnerBasicAppSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDialogFixtureBasicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDialogFixtureBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without attachment. A true attachToParent adds the root by
    // hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.include_dialog_fixture_basic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDialogFixtureBasicBinding bind(@NonNull View rootView) {
    int id;
    // The layout is checked before the spinner. If both are missing, linear_basic_app_select is
    // the id named in the error.
    missingId: {
      id = R.id.linear_basic_app_select;
      LinearLayout linearBasicAppSelect = ViewBindings.findChildViewById(rootView, id);
      if (linearBasicAppSelect == null) {
        break missingId;
      }

      id = R.id.spinner_basic_app_select;
      Spinner spinnerBasicAppSelect = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBasicAppSelect == null) {
        break missingId;
      }

      // Both children are known non-null here. Only the root cast can still fail, with
      // ClassCastException if the root is not a LinearLayout.
      return new IncludeDialogFixtureBasicBinding((LinearLayout) rootView, linearBasicAppSelect,
          spinnerBasicAppSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
