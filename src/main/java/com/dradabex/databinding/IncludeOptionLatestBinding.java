/*
 * Binds the include_option_latest layout, exposing its ScrollView root and one LinearLayout as
 * final fields. inflate creates the tree and forwards the root to bind, whose single lookup either
 * succeeds and builds the binding or throws a NullPointerException naming the missing id.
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

public final class IncludeOptionLatestBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout optionAppLatestDelete;

  private IncludeOptionLatestBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout optionAppLatestDelete) {
    this.rootView = rootView;
    this.optionAppLatestDelete = optionAppLatestDelete;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeOptionLatestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeOptionLatestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the returned view is the layout root that bind expects; the
    // parent, if any, only supplies layout params until addView, which needs it non-null.
    View root = inflater.inflate(R.layout.include_option_latest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeOptionLatestBinding bind(@NonNull View rootView) {
    int id = R.id.option_app_latest_delete;
    LinearLayout optionAppLatestDelete = ViewBindings.findChildViewById(rootView, id);
    if (optionAppLatestDelete == null) {
      // With one required child there is no labelled block; the id is resolved to its resource
      // name only on this failure path.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The root must be a ScrollView or this cast throws ClassCastException.
    return new IncludeOptionLatestBinding((ScrollView) rootView, optionAppLatestDelete);
  }
}
