/*
 * Holds direct references to the CardView root and four child views of the item_list_app_grid
 * layout. Both inflate methods funnel into bind, which finds each child by id in a fixed order and
 * throws naming the first that is absent, so a holder never has an unset field.
 * ItemListAppLinearBinding has the same fields and ids but inflates its own layout.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class ItemListAppGridBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout frameAppsAllSelect;

  @NonNull
  public final FrameLayout frameAppsEntry;

  @NonNull
  public final ImageView imgViewAppItem;

  @NonNull
  public final TextView textAppItem;

  private ItemListAppGridBinding(@NonNull CardView rootView,
      @NonNull FrameLayout frameAppsAllSelect, @NonNull FrameLayout frameAppsEntry,
      @NonNull ImageView imgViewAppItem, @NonNull TextView textAppItem) {
    this.rootView = rootView;
    this.frameAppsAllSelect = frameAppsAllSelect;
    this.frameAppsEntry = frameAppsEntry;
    this.imgViewAppItem = imgViewAppItem;
    this.textAppItem = textAppItem;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListAppGridBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListAppGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given, its layout params apply whether or not the root is attached;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_list_app_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListAppGridBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.frame_apps_all_select;
      FrameLayout frameAppsAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (frameAppsAllSelect == null) {
        break missingId;
      }

      // If frame_apps_entry and text_app_item were both absent, checking stops here and only
      // frame_apps_entry is reported.
      id = R.id.frame_apps_entry;
      FrameLayout frameAppsEntry = ViewBindings.findChildViewById(rootView, id);
      if (frameAppsEntry == null) {
        break missingId;
      }

      id = R.id.img_view_app_item;
      ImageView imgViewAppItem = ViewBindings.findChildViewById(rootView, id);
      if (imgViewAppItem == null) {
        break missingId;
      }

      id = R.id.text_app_item;
      TextView textAppItem = ViewBindings.findChildViewById(rootView, id);
      if (textAppItem == null) {
        break missingId;
      }

      // A root that is not a CardView fails here with ClassCastException, not the exception below.
      return new ItemListAppGridBinding((CardView) rootView, frameAppsAllSelect, frameAppsEntry,
          imgViewAppItem, textAppItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
