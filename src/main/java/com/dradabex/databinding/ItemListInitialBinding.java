/*
 * Binds the initials item, whose whole layout is one TextView that serves as both the root and
 * textInitials, so there are no child lookups that can fail.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dradabex.R;

public final class ItemListInitialBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textInitials;

  private ItemListInitialBinding(@NonNull TextView rootView, @NonNull TextView textInitials) {
    this.rootView = rootView;
    this.textInitials = textInitials;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListInitialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListInitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the addView below needs it non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_list_initial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListInitialBinding bind(@NonNull View rootView) {
    // This is the only check bind performs, since no child views are looked up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the text view itself, so textInitials and getRoot return the same object. The
    // cast throws ClassCastException if the root is not a TextView.
    TextView textInitials = (TextView) rootView;

    return new ItemListInitialBinding((TextView) rootView, textInitials);
  }
}
