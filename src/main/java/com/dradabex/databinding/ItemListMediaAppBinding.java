/*
 * Turns the media-app list row into an object with final fields for its CardView root, one image,
 * two linear containers and one text view. inflate builds the layout and hands its root to bind,
 * which finds the four children in turn and only then calls the constructor. The first absent
 * child ends bind with a NullPointerException naming it.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class ItemListMediaAppBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgViewMediaAppItem;

  @NonNull
  public final LinearLayout linearMediaAppEntry;

  @NonNull
  public final LinearLayout linearMediaAppSelect;

  @NonNull
  public final TextView textMediaAppItem;

  /**
   * Reached only from bind, so no argument here is null and rootView has already been cast to
   * CardView.
   */
  private ItemListMediaAppBinding(@NonNull CardView rootView,
      @NonNull ImageView imgViewMediaAppItem, @NonNull LinearLayout linearMediaAppEntry,
      @NonNull LinearLayout linearMediaAppSelect, @NonNull TextView textMediaAppItem) {
    this.rootView = rootView;
    this.imgViewMediaAppItem = imgViewMediaAppItem;
    this.linearMediaAppEntry = linearMediaAppEntry;
    this.linearMediaAppSelect = linearMediaAppSelect;
    this.textMediaAppItem = textMediaAppItem;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root takes no layout params from a
   * container.
   */
  @NonNull
  public static ItemListMediaAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListMediaAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root, not parent, is what bind receives, because attachToRoot is false here even
    // when parent is given.
    View root = inflater.inflate(R.layout.item_list_media_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListMediaAppBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with id holding that view's id.
    int id;
    missingId: {
      // Example: if only text_media_app_item is absent, the first three lookups succeed and id
      // holds its id when the break runs.
      id = R.id.img_view_media_app_item;
      ImageView imgViewMediaAppItem = ViewBindings.findChildViewById(rootView, id);
      if (imgViewMediaAppItem == null) {
        break missingId;
      }

      id = R.id.linear_media_app_entry;
      LinearLayout linearMediaAppEntry = ViewBindings.findChildViewById(rootView, id);
      if (linearMediaAppEntry == null) {
        break missingId;
      }

      id = R.id.linear_media_app_select;
      LinearLayout linearMediaAppSelect = ViewBindings.findChildViewById(rootView, id);
      if (linearMediaAppSelect == null) {
        break missingId;
      }

      id = R.id.text_media_app_item;
      TextView textMediaAppItem = ViewBindings.findChildViewById(rootView, id);
      if (textMediaAppItem == null) {
        break missingId;
      }

      return new ItemListMediaAppBinding((CardView) rootView, imgViewMediaAppItem,
          linearMediaAppEntry, linearMediaAppSelect, textMediaAppItem);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
