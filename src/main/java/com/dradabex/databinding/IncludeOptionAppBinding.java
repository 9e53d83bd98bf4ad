/*
 * Wraps the include_option_app layout so callers reach its ScrollView root and three LinearLayout
 * rows through fields instead of id lookups. Both inflate overloads build the view tree and pass
 * its root to bind. bind looks up each required child in a fixed order and calls the private
 * constructor only after every lookup succeeds, so a built instance always holds all three views.
 * A layout that lacks one of them fails at once with a NullPointerException naming the first
 * missing id.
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

/**
 * Holds final references only, so one instance stays tied to the single view tree it was bound to.
 */
public final class IncludeOptionAppBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout optionAppHide;

  @NonNull
  public final LinearLayout optionAppShow;

  @NonNull
  public final LinearLayout optionAppUninstall;

  private IncludeOptionAppBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout optionAppHide, @NonNull LinearLayout optionAppShow,
      @NonNull LinearLayout optionAppUninstall) {
    this.rootView = rootView;
    this.optionAppHide = optionAppHide;
    this.optionAppShow = optionAppShow;
    this.optionAppUninstall = optionAppUninstall;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeOptionAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeOptionAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which bind needs, while a non-null parent still shapes the layout params; attaching by hand
    // afterwards means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.include_option_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeOptionAppBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.option_app_hide;
      LinearLayout optionAppHide = ViewBindings.findChildViewById(rootView, id);
      if (optionAppHide == null) {
        break missingId;
      }

      id = R.id.option_app_show;
      LinearLayout optionAppShow = ViewBindings.findChildViewById(rootView, id);
      if (optionAppShow == null) {
        break missingId;
      }

      id = R.id.option_app_uninstall;
      LinearLayout optionAppUninstall = ViewBindings.findChildViewById(rootView, id);
      if (optionAppUninstall == null) {
        break missingId;
      }

      // The cast expects the root passed to bind to be a ScrollView; any other view type throws
      // ClassCastException here, after all three lookups have passed.
      return new IncludeOptionAppBinding((ScrollView) rootView, optionAppHide, optionAppShow,
          optionAppUninstall);
    }
    // Reached only through a break, so id still holds the failed lookup: if option_app_show were
    // absent, the message would end with a name of the form com.dradabex:id/option_app_show.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
