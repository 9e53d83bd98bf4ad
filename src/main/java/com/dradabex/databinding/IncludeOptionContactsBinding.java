/*
 * Binds the layout R.layout.include_option_contacts to typed fields. Both inflate overloads funnel
 * into bind, which finds the optionContactFavAdd and optionContactFavRemove children and builds
 * the instance through the private constructor.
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

public final class IncludeOptionContactsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout optionContactFavAdd;

  @NonNull
  public final LinearLayout optionContactFavRemove;

  private IncludeOptionContactsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout optionContactFavAdd, @NonNull LinearLayout optionContactFavRemove) {
    this.rootView = rootView;
    this.optionContactFavAdd = optionContactFavAdd;
    this.optionContactFavRemove = optionContactFavRemove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeOptionContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the inflated root gets no layout params from a parent
    // and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeOptionContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.include_option_contacts, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeOptionContactsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first child not found. id is left holding that
    // child's ID, which getResourceName turns into a readable name for the NullPointerException
    // message.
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

      // rootView is cast to LinearLayout, so a layout whose root is another type throws
      // ClassCastException here even if both children exist.
      return new IncludeOptionContactsBinding((LinearLayout) rootView, optionContactFavAdd,
          optionContactFavRemove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
