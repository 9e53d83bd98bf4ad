/*
 * Binds the include_option_contact layout, exposing its ScrollView root and two LinearLayout rows
 * as final fields. Each inflate overload inflates the layout and passes the root to bind, which
 * must find both children before it constructs the binding. If a child is missing, bind throws a
 * NullPointerException that names the missing id, so callers never receive a partly filled
 * instance.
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

public final class IncludeOptionContactBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout optionContactFavAdd;

  @NonNull
  public final LinearLayout optionContactFavRemove;

  private IncludeOptionContactBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout optionContactFavAdd,
      @NonNull LinearLayout optionContactFavRemove) {
    this.rootView = rootView;
    this.optionContactFavAdd = optionContactFavAdd;
    this.optionContactFavRemove = optionContactFavRemove;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeOptionContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeOptionContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root for bind; the parent, when
    // given, only supplies layout params until addView, which needs a non-null parent if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.include_option_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeOptionContactBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error can name the missing view.
    int id;
    // A break jumps past the return to the throw below, carrying whichever id failed; lookups run
    // in declaration order, so only the first absent view is reported.
    missingId: {
      id = R.id.option_contact_fav_add;
      LinearLayout optionContactFavAdd = ViewBindings.findChildViewById(rootView, id);
      if (optionContactFavAdd == null) {
        break missingId;
      }

      id = R.id.option_contact_fav_remove;
      LinearLayout optionContactFavRemove = ViewBindings.findChildViewById(rootView, id);
      if (optionContactFavRemove == null) {
        break missingId;
      }

      // Casting assumes the bound root is a ScrollView; any other root type throws
      // ClassCastException even when both children are present.
      return new IncludeOptionContactBinding((ScrollView) rootView, optionContactFavAdd,
          optionContactFavRemove);
    }
    // If option_contact_fav_add is absent, the second lookup never runs and the message names
    // option_contact_fav_add, in the package:type/entry form getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
