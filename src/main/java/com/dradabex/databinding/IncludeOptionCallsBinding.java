/*
 * Binds the include_option_calls layout, whose LinearLayout root contains one LinearLayout child
 * found by id. inflate builds the tree and hands it to bind, which returns the binding or throws
 * when that child is absent.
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

public final class IncludeOptionCallsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout optionPhoneRecentDelete;

  private IncludeOptionCallsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout optionPhoneRecentDelete) {
    this.rootView = rootView;
    this.optionPhoneRecentDelete = optionPhoneRecentDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeOptionCallsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeOptionCallsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params; attaching, done only on request, needs that
    // parent to be non-null.
    View root = inflater.inflate(R.layout.include_option_calls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeOptionCallsBinding bind(@NonNull View rootView) {
    // With a single child there is no labelled block: the lookup is checked inline, and the id is
    // already at hand for the message.
    int id = R.id.option_phone_recent_delete;
    LinearLayout optionPhoneRecentDelete = ViewBindings.findChildViewById(rootView, id);
    if (optionPhoneRecentDelete == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    }
    // rootView must be a LinearLayout or this cast throws a ClassCastException.
    return new IncludeOptionCallsBinding((LinearLayout) rootView, optionPhoneRecentDelete);
  }
}
