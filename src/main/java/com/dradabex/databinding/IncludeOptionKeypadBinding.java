/*
 * Provides typed access to R.layout.include_option_keypad. inflate loads the layout and passes its
 * root to bind, which locates optionPhoneDial and textOptionDial and builds the binding, throwing
 * if either is absent. The fields are final and set once, so they keep pointing at the views found
 * at bind time.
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

public final class IncludeOptionKeypadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout optionPhoneDial;

  @NonNull
  public final TextView textOptionDial;

  private IncludeOptionKeypadBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout optionPhoneDial, @NonNull TextView textOptionDial) {
    this.rootView = rootView;
    this.optionPhoneDial = optionPhoneDial;
    this.textOptionDial = textOptionDial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeOptionKeypadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeOptionKeypadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // attachToRoot is not passed on to the inflater; instead the root is added to parent here.
    // With attachToRoot true, a null parent raises NullPointerException.
    View root = inflater.inflate(R.layout.include_option_keypad, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeOptionKeypadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.option_phone_dial;
      LinearLayout optionPhoneDial = ViewBindings.findChildViewById(rootView, id);
      if (optionPhoneDial == null) {
        break missingId;
      }

      id = R.id.text_option_dial;
      TextView textOptionDial = ViewBindings.findChildViewById(rootView, id);
      if (textOptionDial == null) {
        break missingId;
      }

      return new IncludeOptionKeypadBinding((LinearLayout) rootView, optionPhoneDial,
          textOptionDial);
    }
    // getResourceName maps the integer ID left in id to its resource name, so the message shows a
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
