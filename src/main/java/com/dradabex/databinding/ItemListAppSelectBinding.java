/*
 * Holds direct references to the views of the item_list_app_select layout, whose root is a
 * LinearLayout rather than a CardView. bind finds two children by id and throws naming the first
 * absent one. The entry field is not looked up but is the root itself, so it and getRoot return
 * the same object.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class ItemListAppSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgViewAppSelectItem;

  @NonNull
  public final LinearLayout linearAppSelectEntry;

  @NonNull
  public final TextView textAppSelectItem;

  private ItemListAppSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgViewAppSelectItem, @NonNull LinearLayout linearAppSelectEntry,
      @NonNull TextView textAppSelectItem) {
    this.rootView = rootView;
    this.imgViewAppSelectItem = imgViewAppSelectItem;
    this.linearAppSelectEntry = linearAppSelectEntry;
    this.textAppSelectItem = textAppSelectItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListAppSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into layout params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListAppSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_app_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListAppSelectBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_view_app_select_item;
      ImageView imgViewAppSelectItem = ViewBindings.findChildViewById(rootView, id);
      if (imgViewAppSelectItem == null) {
        break missingId;
      }

      // Taken from the root by cast instead of by lookup, since child lookups search only below
      // the root. No id is assigned here, so a later failure still reports the right view.
      LinearLayout linearAppSelectEntry = (LinearLayout) rootView;

      id = R.id.text_app_select_item;
      TextView textAppSelectItem = ViewBindings.findChildViewById(rootView, id);
      if (textAppSelectItem == null) {
        break missingId;
      }

      // The root is passed twice, as the private root and as the public entry view.
      return new ItemListAppSelectBinding((LinearLayout) rootView, imgViewAppSelectItem,
          linearAppSelectEntry, textAppSelectItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
