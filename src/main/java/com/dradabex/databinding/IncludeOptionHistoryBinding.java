/*
 * Binds the include_option_history layout, exposing its ScrollView root and a single LinearLayout
 * as final fields. inflate builds the tree and hands it to bind, which needs only one lookup and
 * therefore throws directly, without a labelled block, when that view is missing.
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

public final class IncludeOptionHistoryBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout optionHistoryDelete;

  private IncludeOptionHistoryBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout optionHistoryDelete) {
    this.rootView = rootView;
    this.optionHistoryDelete = optionHistoryDelete;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeOptionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeOptionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root, and a true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.include_option_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeOptionHistoryBinding bind(@NonNull View rootView) {
    int id = R.id.option_history_delete;
    LinearLayout optionHistoryDelete = ViewBindings.findChildViewById(rootView, id);
    if (optionHistoryDelete == null) {
      // The message names the resource, for example ending in option_history_delete, so the absent
      // view can be found in the layout.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // A root that is not a ScrollView throws ClassCastException here.
    return new IncludeOptionHistoryBinding((ScrollView) rootView, optionHistoryDelete);
  }
}
