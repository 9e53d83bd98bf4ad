/*
 * Binds the include_option_dial layout, exposing its ScrollView root, one LinearLayout and one
 * TextView as final fields. inflate builds the tree and forwards its root to bind. bind finds both
 * children by id, in a fixed order, before calling the private constructor. A missing child ends
 * the call with a NullPointerException that carries the resource name of that id.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class IncludeOptionDialBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout optionPhoneDial;

  @NonNull
  public final TextView textOptionDial;

  private IncludeOptionDialBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout optionPhoneDial, @NonNull TextView textOptionDial) {
    this.rootView = rootView;
    this.optionPhoneDial = optionPhoneDial;
    this.textOptionDial = textOptionDial;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeOptionDialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeOptionDialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes the inflater return the layout root itself, as bind
    // requires; attaching manually then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.include_option_dial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeOptionDialBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error can name the missing view.
    int id;
    // Any failed lookup breaks out of this block with id still set, skipping the constructor
    // entirely.
    missingId: {
      id = R.id.option_phone_dial;
      LinearLayout optionPhoneDial = ViewBindings.findChildViewById(rootView, id);
      if (optionPhoneDial == null) {
        break missingId;
      }

      id = R.id.text_option_dial;
      // findChildViewById is generic, so the TextView type comes from this declaration; a view
      // with this id of an unrelated type would fail with ClassCastException rather than null.
      TextView textOptionDial = ViewBindings.findChildViewById(rootView, id);
      if (textOptionDial == null) {
        break missingId;
      }

      // The root cast requires a ScrollView; any other root throws ClassCastException.
      return new IncludeOptionDialBinding((ScrollView) rootView, optionPhoneDial, textOptionDial);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
