/*
 * Binds the views of the include_dialog_home layout, a LinearLayout root holding two option rows
 * and two text views, to typed final fields. Callers either inflate the layout, which ends in
 * bind, or pass an already inflated root straight to bind. bind looks up each child by id in a
 * fixed order and builds the instance only when all four are found. The first absent view stops
 * the lookup and raises a NullPointerException naming that id, so a returned binding never holds a
 * null view.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class IncludeDialogHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout optionHomeSimulation;

  @NonNull
  public final LinearLayout optionHomeTheme;

  @NonNull
  public final TextView textHomeSimulation;

  @NonNull
  public final TextView textHomeTheme;

  private IncludeDialogHomeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout optionHomeSimulation, @NonNull LinearLayout optionHomeTheme,
      @NonNull TextView textHomeSimulation, @NonNull TextView textHomeTheme) {
    this.rootView = rootView;
    this.optionHomeSimulation = optionHomeSimulation;
    this.optionHomeTheme = optionHomeTheme;
    this.textHomeSimulation = textHomeSimulation;
    this.textHomeTheme = textHomeTheme;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDialogHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDialogHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself rather than the parent, which is
    // what bind needs. Attachment happens below, and only then is a non-null parent required.
    View root = inflater.inflate(R.layout.include_dialog_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDialogHomeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.option_home_simulation;
      LinearLayout optionHomeSimulation = ViewBindings.findChildViewById(rootView, id);
      if (optionHomeSimulation == null) {
        break missingId;
      }

      id = R.id.option_home_theme;
      LinearLayout optionHomeTheme = ViewBindings.findChildViewById(rootView, id);
      if (optionHomeTheme == null) {
        break missingId;
      }

      id = R.id.text_home_simulation;
      TextView textHomeSimulation = ViewBindings.findChildViewById(rootView, id);
      if (textHomeSimulation == null) {
        break missingId;
      }

      id = R.id.text_home_theme;
      TextView textHomeTheme = ViewBindings.findChildViewById(rootView, id);
      if (textHomeTheme == null) {
        break missingId;
      }

      return new IncludeDialogHomeBinding((LinearLayout) rootView, optionHomeSimulation,
          optionHomeTheme, textHomeSimulation, textHomeTheme);
    }
    // Reached only through a break, with id still set to the view that was not found: if
    // option_home_simulation was found but option_home_theme is missing, the message names
    // option_home_theme's resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
