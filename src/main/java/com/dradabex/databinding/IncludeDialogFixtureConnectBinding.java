/*
 * Wraps the include_dialog_fixture_connect layout in a typed holder: inflate builds the view tree,
 * then bind looks up the single required child and hands it with the root to the private
 * constructor. Every instance therefore comes from bind, and a layout missing that child fails
 * there instead of later when the field is used.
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

public final class IncludeDialogFixtureConnectBinding implements ViewBinding {
  /**
   * Same object that was inflated or passed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout optionConnectRemove;

  private IncludeDialogFixtureConnectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout optionConnectRemove) {
    this.rootView = rootView;
    this.optionConnectRemove = optionConnectRemove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDialogFixtureConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDialogFixtureConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater compute layout parameters from it, while false keeps it
    // from attaching; attaching, if asked, happens next, and with attachToParent true parent must
    // not be null.
    View root = inflater.inflate(R.layout.include_dialog_fixture_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDialogFixtureConnectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      LinearLayout optionConnectRemove = ViewBindings.findChildViewById(rootView, R.id.option_connect_remove);
      if (optionConnectRemove == null) {
        id = R.id.option_connect_remove;
        break missingId;
      }
      return new IncludeDialogFixtureConnectBinding((LinearLayout) rootView, optionConnectRemove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
