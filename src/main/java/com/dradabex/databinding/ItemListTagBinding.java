/*
 * Binds item_list_tag, a layout made of a single TextView, so the root and textTag are the same
 * view. bind needs no child lookups; its only checks are a null test and the cast.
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

/** A view binding type for the item_list_tag layout. */
public final class ItemListTagBinding implements ViewBinding {

  @NonNull private final TextView rootView;

  @NonNull public final TextView textTag;

  private ItemListTagBinding(@NonNull TextView rootView, @NonNull TextView textTag) {
    this.rootView = rootView;
    this.textTag = textTag;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListTagBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListTagBinding bind(@NonNull View rootView) {
    // Rejects a null root with NullPointerException, since the cast below would let null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException; nothing else about the view is checked.
    TextView textTag = (TextView) rootView;

    return new ItemListTagBinding((TextView) rootView, textTag);
  }
}
